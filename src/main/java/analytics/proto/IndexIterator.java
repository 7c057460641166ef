/*
 * Iterates over the positions of a string value, yielding each index from zero up to its length
 * minus one as a new StringValue, not the characters themselves.
 */
package analytics.proto;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator {
    public final StringValue source;
    public int index;

    public IndexIterator(StringValue source) {
        this.source = source;
        this.index = 0;
    }

    public final boolean hasNext() {
        return this.index < this.source.value.length();
    }

    public final Object next() {
        if (this.index < this.source.value.length()) {
            int i = this.index;
            this.index = i + 1;
            // For "ab" this yields "0", then "1", then throws.
            return new StringValue(String.valueOf(i));
        }
        throw new NoSuchElementException();
    }
}
