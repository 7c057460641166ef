package stream;

import java.io.Closeable;
import java.io.IOException;

/** An origin of bytes, such as a socket's input. */
public interface DataSource extends Closeable {

    /** Reads up to count bytes into target and returns how many were read, or -1 at the end. */
    int read(byte[] target, int offset, int count) throws IOException;
}
