/*
 * Exposes a SortedArrayMap as a live set of entries: every operation reads or writes the backing
 * map, so changes through either view show in the other, and iteration runs through
 * SortedArrayMapIterator.
 */
package analytics.proto;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet {
    
    public final SortedArrayMap backingMap;

    public MapEntrySet(SortedArrayMap map) {
        this.backingMap = map;
    }

    public final void clear() {
        this.backingMap.clear();
    }

    public final boolean contains(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Object current = this.backingMap.get(entry.getKey());
        Object value = entry.getValue();
        // Matches only when the key's current value equals the entry's value; the comparison is
        // null-safe and short-circuits on identity.
        return current == value || (current != null && current.equals(value));
    }

    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (contains(entry)) {
            return false;
        }
        // Keys must be Comparable, otherwise the cast throws ClassCastException; an existing key
        // with a different value is handed to putEntry.
        this.backingMap.putEntry((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (!contains(entry)) {
            return false;
        }
        // Removes by key only after the whole entry matched, so an entry with a stale value leaves
        // the map unchanged.
        this.backingMap.remove(entry.getKey());
        return true;
    }

    public final Iterator iterator() {
        return new SortedArrayMapIterator(this.backingMap);
    }

    public final int size() {
        return this.backingMap.size();
    }
}
