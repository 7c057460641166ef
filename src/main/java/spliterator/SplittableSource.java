package spliterator;

/**
 * Implementations must meet both ElementSource contracts at once.
 */
public interface SplittableSource extends ElementSource, l6.ElementSource {
    // Returns a source over a part of the remaining elements.
    SubSource subSpliterator(int minPossibleChunkSize);
}
