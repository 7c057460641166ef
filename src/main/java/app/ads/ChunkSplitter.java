package app.ads;

/**
 * Cuts strings into pieces by its strategy.
 */
public final class ChunkSplitter {
    /**
     * Stored as Object, so callers cast it back to SplitStrategy.
     */
    public final Object strategy;

    public ChunkSplitter(SplitStrategy strategy) {
        this.strategy = strategy;
    }
}
