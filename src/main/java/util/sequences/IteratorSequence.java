/*
 * Presents an existing iterator as a Sequence.
 */
package util.sequences;

import java.util.Iterator;

public final class IteratorSequence implements Sequence<Object> {
    public final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override 
    public final Iterator<Object> iterator() {
        // Returns the same iterator on every call, so the elements can be walked only once.
        return this.iterator;
    }
}
