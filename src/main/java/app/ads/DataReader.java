package app.ads;

import java.io.IOException;

/**
 * Extractor input: read answers the number of bytes read, or -1 at the end of the input.
 */
public interface DataReader {
    /**
     * The count may be below length.
     */
    int read(byte[] target, int offset, int length) throws IOException;
}
