package util.sequences;

import java.util.Iterator;

public final class IteratorIterable implements Sequence<Object> {
    public final Iterator iterator;

    public IteratorIterable(Iterator it) {
        this.iterator = it;
    }

    @Override 
    public final Iterator<Object> iterator() {
        // Always the same iterator, so it can be traversed only once.
        return this.iterator;
    }
}
