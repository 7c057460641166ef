/*
 * SimpleArrayMap keeps its entries in parallel key and value lists searched linearly. Its entry
 * set reads and removes entries by position. LruCache wraps an access-ordered LinkedHashMap and
 * counts its entries. Once the count passes the limit, it drops the least recently used ones.
 */
package app.analytics;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/** The small map types of the measurement code: an array map and a least-recently-used cache. */
public final class MapTypes {
    private MapTypes() {
    }

    /** A map kept in two parallel arrays of keys and values, for few entries. */
    public static class SimpleArrayMap<K, V> extends AbstractMap<K, V> {
        /**
         * Index i in keys and in values belongs to the same entry. Each add and each remove
         * changes both lists at the same index.
         */
        private final ArrayList<K> keys = new ArrayList<>();
        private final ArrayList<V> values = new ArrayList<>();
        /** The number of entries. */
        public int size;

        @Override
        public int size() {
            return size;
        }

        @Override
        public boolean containsKey(Object key) {
            return keys.contains(key);
        }

        @Override
        public V get(Object key) {
            // Linear search by equals; ArrayList.indexOf also finds a null key. A missing key and
            // a null value both give null, and containsKey tells them apart.
            int i = keys.indexOf(key);
            return i < 0 ? null : values.get(i);
        }

        @Override
        public V put(K key, V value) {
            // An existing key keeps its position: only the value is replaced and the old one
            // returned, so size stays the same.
            int i = keys.indexOf(key);
            if (i >= 0) {
                return values.set(i, value);
            }
            keys.add(key);
            values.add(value);
            size++;
            return null;
        }

        @Override
        public V remove(Object key) {
            int i = keys.indexOf(key);
            return i < 0 ? null : removeAt(i);
        }

        /**
         * Removes the key, then the value at the same index, keeping the lists aligned with size.
         */
        private V removeAt(int i) {
            keys.remove(i);
            size--;
            return values.remove(i);
        }

        @Override
        public Set<Map.Entry<K, V>> entrySet() {
            return new AbstractSet<Map.Entry<K, V>>() {
                @Override
                public int size() {
                    return size;
                }

                @Override
                public Iterator<Map.Entry<K, V>> iterator() {
                    return new Iterator<Map.Entry<K, V>>() {
                        // The index of the entry that the following call to next() returns.
                        private int next;

                        @Override
                        public boolean hasNext() {
                            return next < size;
                        }

                        @Override
                        public Map.Entry<K, V> next() {
                            if (next >= size) {
                                throw new NoSuchElementException();
                            }
                            next++;
                            // Returns an immutable entry whose setValue throws
                            // UnsupportedOperationException, so values are changed through put.
                            return new SimpleImmutableEntry<>(keys.get(next - 1), values.get(next - 1));
                        }

                        @Override
                        public void remove() {
                            // Steps back to the entry last returned and removes it, so the entry
                            // that shifts into that index is not skipped. Example: at next 2,
                            // index 1 is removed and next becomes 1.
                            removeAt(--next);
                        }
                    };
                }
            };
        }
    }

    /** The array map as a {@link Map}. */
    public static class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    }

    /** A cache of at most a given number of entries that drops the least recently used first. */
    public static class LruCache<K, V> {
        /** The entries, least recently used first. */
        public final LinkedHashMap<K, V> map = new LinkedHashMap<>(0, 0.75f, true);
        /** The number of entries. */
        public int size;
        private final int maxSize;

        public LruCache(int maxSize) {
            this.maxSize = maxSize;
        }

        /**
         * Synchronized on the cache so the count and the map change together. A put on an existing
         * key returns its old value, moves it to the newest end and leaves the count unchanged.
         */
        public final synchronized V put(K key, V value) {
            V previous = map.put(key, value);
            if (previous == null) {
                size++;
            }
            // In access order, the key set's first key is the least recently used. Example: with
            // maxSize 2 holding a and b, putting c removes a.
            while (size > maxSize) {
                map.remove(map.keySet().iterator().next());
                size--;
            }
            return previous;
        }
    }
}
