package extractor;

import java.io.EOFException;

/** An input that reads exactly the bytes asked for. */
public interface ByteInput {

    /**
     * Declares InterruptedException, so callers must handle an interrupted read as well as a short
     * input.
     */
    void readFully(byte[] target, int offset, int length) throws EOFException, InterruptedException;
}
