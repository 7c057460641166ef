/*
 * Runs each write, flush and close of the stream sink inside the handle's watch, so a call that
 * outlasts the socket timeout closes the socket and fails as SocketTimeoutException.
 */
package stream;

import java.io.IOException;

/** A socket's sink whose every call is watched by the socket's handle. */
public final class SocketSink implements DataSink {

    public final SocketHandle handle;
    public final StreamSink sink;

    public SocketSink(SocketHandle handle, StreamSink sink) {
        this.handle = handle;
        this.sink = sink;
    }

    @Override
    public void write(byte[] data, int offset, int count) throws IOException {
        handle.watch(() -> {
            sink.write(data, offset, count);
            // watch returns a value, so these void calls return null.
            return null;
        });
    }

    @Override
    public void flush() throws IOException {
        handle.watch(() -> {
            sink.flush();
            return null;
        });
    }

    @Override
    public void close() throws IOException {
        handle.watch(() -> {
            sink.close();
            return null;
        });
    }
}
