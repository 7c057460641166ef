/*
 * Map backed by a list of entries kept in ascending key order and found by binary search, so get,
 * putEntry and remove each do one lookup. Writes come in through putEntry, since AbstractMap's
 * put, not overridden here, throws UnsupportedOperationException.
 */
package analytics.proto;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Map whose entries are kept in an array sorted by their comparable keys; its entry set
 * ({@link MapEntrySet}) is a live view.
 */
public class SortedArrayMap extends AbstractMap {
    /**
     * Sorted ascending by key with no duplicate keys; SortedArrayMapIterator reads and removes
     * from this list directly.
     */
    final List<Entry> entries = new ArrayList<>();

    /** Index of the key, or minus (insertion point + 1) when absent. */
    private int indexOf(Object key) {
        int low = 0;
        int high = entries.size() - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            int mid = (low + high) >>> 1;
            // Keys must be Comparable with the stored keys, or a ClassCastException follows; on a
            // non-empty map a null key fails with NullPointerException.
            int cmp = ((Comparable) key).compareTo(entries.get(mid).key);
            if (cmp == 0) {
                return mid;
            }
            if (cmp < 0) {
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        // Example: with keys [2, 5, 9] and key 7, the search ends with low 2, so -3 is returned
        // and putEntry inserts at -(-3 + 1) = 2, between 5 and 9.
        return -(low + 1);
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        return index >= 0 ? entries.get(index).value : null;
    }

    public Object putEntry(Comparable key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            // For an existing key the value is replaced in place and the old one returned, so
            // order and size stay unchanged.
            return entries.get(index).setValue(value);
        }
        entries.add(-(index + 1), new Entry(key, value));
        return null;
    }

    @Override
    public Object remove(Object key) {
        int index = indexOf(key);
        return index >= 0 ? entries.remove(index).value : null;
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public void clear() {
        entries.clear();
    }

    @Override
    public Set entrySet() {
        // Builds a new MapEntrySet over this map on each call.
        return new MapEntrySet(this);
    }

    /** One key and its value; setting the value writes to the map. */
    static final class Entry implements Map.Entry {
        final Comparable key;
        Object value;

        Entry(Comparable key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public Object getKey() {
            return key;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public Object setValue(Object newValue) {
            Object old = value;
            value = newValue;
            return old;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) other;
            return key.equals(entry.getKey()) && (value == null ? entry.getValue() == null : value.equals(entry.getValue()));
        }

        @Override
        public int hashCode() {
            // Key hash XOR value hash, with 0 for a null value, so equal entries as defined above
            // hash alike.
            return key.hashCode() ^ (value == null ? 0 : value.hashCode());
        }
    }
}
