/*
 * Adapts an Iterator into an ordered element source. advanceOne pulls a single element and hands
 * it to the consumer, while drainUpTo keeps pulling until the shared consumed counter reaches a
 * limit. Both treat NoSuchElementException as the end of input.
 */
package spliterator;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.function.Consumer;

import m6.Source;

public abstract class IteratorSpliterator<S extends Traversal, T> implements Source<S, T> {
    public boolean finished = false;

    @Override
    public final String toString() {
        return TextUtil.Builders.create("spliterator for ").append(describe()).toString();
    }
    public long consumed;

    public boolean advanceOne(Iterator<T> iterator, Consumer<? super T> action) {
        T next;
        try {
            next = iterator.next();
            // The counter moves only after next returns, so a failed fetch is never counted.
            consumed++;
        } catch (NoSuchElementException e) {
            return false;
        }
        action.accept(next);
        return true;
    }

    /**
     * count is an absolute total compared with consumed, not a per-call amount: with consumed at 3
     * and count 5, only two more elements are taken.
     */
    public final void drainUpTo(Iterator<T> iterator, Consumer<? super T> action, long count) {
        while (consumed < count) {
            T next;
            try {
                next = iterator.next();
                consumed++;
            } catch (NoSuchElementException e) {
                return;
            }
            action.accept(next);
        }
    }

    @Override
    public int characteristics() {
        return Spliterator.ORDERED;
    }

    @Override
    public final Comparator getComparator() {
        return null;
    }
}
