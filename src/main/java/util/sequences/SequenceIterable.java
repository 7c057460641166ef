/*
 * Adapts a Sequence to java.lang.Iterable so that for-each loops and Iterable-taking APIs can use
 * it.
 */
package util.sequences;

import markers.CollectionMarker;

import java.util.Iterator;

public final class SequenceIterable implements Iterable<Object>, CollectionMarker {
    public final Sequence sequence;


    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override  
    public final Iterator<Object> iterator() {
        // Delegates on every call, so wrapping a single-pass sequence also yields one shared
        // iterator.
        return this.sequence.iterator();
    }
}
