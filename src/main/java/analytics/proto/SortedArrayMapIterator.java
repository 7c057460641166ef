/*
 * Walks the map's entry list by index in key order and re-reads its size on each hasNext; remove
 * is allowed once per call to next.
 */
package analytics.proto;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a {@link SortedArrayMap}'s entries in key order; remove takes the last entry out of the
 * map.
 */
public final class SortedArrayMapIterator implements Iterator {
    private final SortedArrayMap map;
    private int next;
    private boolean canRemove;

    public SortedArrayMapIterator(SortedArrayMap map) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return next < map.entries.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        canRemove = true;
        return map.entries.get(next++);
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        canRemove = false;
        // Stepping next back keeps it on the entry that slid into the removed slot: after next
        // returned index 2, removal leaves next at 2.
        map.entries.remove(--next);
    }
}
