package stream;

import java.io.IOException;
import java.io.InputStream;

/** Reads from an InputStream; a pending thread interrupt stops each read before it starts. */
public final class StreamSource implements DataSource {

    public final InputStream in;
    public final SocketHandle timeout;

    public StreamSource(InputStream in, SocketHandle timeout) {
        this.in = in;
        this.timeout = timeout;
    }

    @Override
    public int read(byte[] target, int offset, int count) throws IOException {
        if (count == 0) {
            return 0;
        }
        timeout.throwIfReached();
        return in.read(target, offset, count);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
