/*
 * Routes read and close of the stream source through the handle's watch. A read keeps its count or
 * -1 result, and a stalled call becomes a SocketTimeoutException after the socket is closed.
 */
package stream;

import java.io.IOException;

/** A socket's source whose every call is watched by the socket's handle. */
public final class SocketSource implements DataSource {

    public final SocketHandle handle;
    public final StreamSource source;

    public SocketSource(SocketHandle handle, StreamSource source) {
        this.handle = handle;
        this.source = source;
    }

    @Override
    public int read(byte[] target, int offset, int count) throws IOException {
        return handle.watch(() -> source.read(target, offset, count));
    }

    @Override
    public void close() throws IOException {
        handle.watch(() -> {
            source.close();
            return null;
        });
    }
}
