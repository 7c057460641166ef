/*
 * Wraps a sequence so that at most one iterator call succeeds. The first caller atomically swaps
 * the stored sequence for null and iterates it. Any later or racing call finds null and throws
 * IllegalStateException.
 */
package util.sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** Hands out its sequence's iterator once; a second call throws. */
public final class ConstrainedOnceSequence<T> implements Sequence<T> {

    private final AtomicReference<Sequence<T>> sequence;

    public ConstrainedOnceSequence(Sequence<T> sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        Sequence<T> once = sequence.getAndSet(null);
        if (once == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return once.iterator();
    }
}
