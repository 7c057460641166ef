/*
 * Unread bytes sit between pos and limit. A read drains those first and refills only once they are
 * gone, so one call never mixes bytes from two fills and may return fewer than count.
 */
package stream;

import java.io.IOException;

/** Reads a source ahead in blocks of 8 KiB; reads of a block or more go straight through. */
public final class SourceBuffer implements BufferedDataSource {

    public final DataSource source;
    private final byte[] buffer = new byte[8192];
    private int pos;
    private int limit;

    public SourceBuffer(DataSource source) {
        this.source = source;
    }

    @Override
    public int read(byte[] target, int offset, int count) throws IOException {
        if (pos == limit) {
            // Skips the buffer only when it is empty; for example, a read of 10000 with nothing
            // buffered goes straight to the source.
            if (count >= buffer.length) {
                return source.read(target, offset, count);
            }
            int n = source.read(buffer, 0, buffer.length);
            if (n < 0) {
                return -1;
            }
            pos = 0;
            limit = n;
        }
        int n = Math.min(count, limit - pos);
        System.arraycopy(buffer, pos, target, offset, n);
        pos += n;
        return n;
    }

    @Override
    public void close() throws IOException {
        pos = limit = 0;
        source.close();
    }
}
