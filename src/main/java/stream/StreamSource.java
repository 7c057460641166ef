package stream;

import COMK.AppUtils;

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
        // A zero count returns 0 at once, before the timeout check, so an empty read never throws
        // for a stop.
        if (count == 0) {
            return 0;
        }
        timeout.throwIfReached();
        try {
            return in.read(target, offset, count);
        } catch (AssertionError e) {
            // Some Android versions throw this from a socket whose descriptor is gone.
            if (AppUtils.isSocketNameError(e)) {
                // Only the getsockname failure becomes an IOException; any other AssertionError is
                // rethrown unchanged.
                throw new IOException(e);
            }
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
