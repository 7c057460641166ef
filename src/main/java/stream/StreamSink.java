package stream;

import java.io.IOException;
import java.io.OutputStream;

/** Writes to an OutputStream; a pending thread interrupt stops each write before it starts. */
public final class StreamSink implements DataSink {

    public final OutputStream out;
    public final SocketHandle timeout;

    public StreamSink(OutputStream out, SocketHandle timeout) {
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public void write(byte[] data, int offset, int count) throws IOException {
        // Checked before each write, so no byte goes out once the handle reports a stop.
        timeout.throwIfReached();
        out.write(data, offset, count);
    }

    @Override
    public void flush() throws IOException {
        // Unlike write, flush and close are not gated by the timeout check.
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
