/*
 * Returns a lazy iterator over consecutive substrings of the text, each length characters long
 * except a shorter final one, and an empty text yields none. The splitter argument is not used.
 */
package splitting;

import app.ads.ChunkSplitter;
import app.ads.SplitStrategy;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Pieces of a fixed length; the last piece holds what is left.
 */
public final class FixedLengthStrategy implements SplitStrategy {
    public final int length;

    public FixedLengthStrategy(int length) {
        this.length = length;
    }

    @Override
    public Iterator<String> split(ChunkSplitter splitter, final String text) {
        return new Iterator<String>() {
            private int start;

            @Override
            public boolean hasNext() {
                return start < text.length();
            }

            @Override
            public String next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // The clamp ends the last piece at the end of the text; for example, length 4 over
                // "abcdefghij" yields abcd, efgh, ij.
                int end = Math.min(start + length, text.length());
                String piece = text.substring(start, end);
                start = end;
                return piece;
            }
        };
    }
}
