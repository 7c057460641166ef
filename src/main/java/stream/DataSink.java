package stream;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/** A destination of bytes, such as a socket's output. */
public interface DataSink extends Closeable, Flushable {

    /**
     * Writes data[offset] through data[offset + count - 1].
     */
    void write(byte[] data, int offset, int count) throws IOException;
}
