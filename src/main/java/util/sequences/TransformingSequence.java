/*
 * Lazily maps each element of a source sequence through a Mapper.
 */
package util.sequences;

import functions.Mapper;
import markers.CollectionMarker;

import java.util.Iterator;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Mapper<T, R> transformer;

    /**
     * Wraps one source iterator. Elements are transformed only when next() is called, so for
     * source [1,2,3] and x*2 the value 4 exists only after the second next().
     */
    final class TransformingIterator implements Iterator<R>, CollectionMarker {

        private final Iterator<T> delegate;

        TransformingIterator() {
            // A fresh source iterator is taken for each TransformingIterator, so re-iterating
            // depends on the source allowing it.
            this.delegate = source.iterator();
        }

        
        @Override 
        public R next() {
            return TransformingSequence.this.transformer.map(this.delegate.next());
        }

        
        @Override 
        public boolean hasNext() {
            return this.delegate.hasNext();
        }

        
        @Override 
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

    }

    public TransformingSequence(Sequence<? extends T> sequence, Mapper<? super T, ? extends R> transformer) {
        // The unchecked casts drop the wildcards so the fields hold exact types. Elements only
        // flow out through map, never back in.
        this.source = (Sequence<T>) sequence;
        this.transformer = (Mapper<T, R>) transformer;
    }

    @Override 
    public final Iterator<R> iterator() {
        // Each call starts a new pass over the source.
        return new TransformingIterator();
    }
}
