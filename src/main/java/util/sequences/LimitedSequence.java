package util.sequences;

/**
 * Sequence that can be cut down to a fixed number of elements.
 */
public interface LimitedSequence<T> extends Sequence<T> {
    Sequence<T> limit(int count);
}
