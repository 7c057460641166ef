package app.ads;

import java.util.Iterator;

/**
 * How a ChunkSplitter cuts a string into pieces.
 */
public interface SplitStrategy {
    /**
     * Returns a raw Iterator, so the element type is not declared.
     */
    Iterator split(ChunkSplitter splitter, String text);
}
