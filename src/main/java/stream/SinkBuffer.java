/*
 * Bytes stay in the 8 KiB buffer until a write has more than the remaining space, or until flush
 * or close. A large write is copied through in buffer-sized rounds, each round emitted before the
 * next copy.
 */
package stream;

import java.io.IOException;

/** Buffers writes to a sink; they are handed on when the buffer fills, on flush and on close. */
public final class SinkBuffer implements BufferedDataSink {

    public final DataSink sink;
    private final byte[] buffer = new byte[8192];
    private int size;

    public SinkBuffer(DataSink sink) {
        this.sink = sink;
    }

    @Override
    public void write(byte[] data, int offset, int count) throws IOException {
        while (count > 0) {
            if (size == buffer.length) {
                emit();
            }
            int n = Math.min(count, buffer.length - size);
            System.arraycopy(data, offset, buffer, size, n);
            size += n;
            offset += n;
            count -= n;
        }
    }

    private void emit() throws IOException {
        if (size > 0) {
            int n = size;
            // Reset before the sink write, so a failing sink loses these bytes instead of sending
            // them twice later.
            size = 0;
            sink.write(buffer, 0, n);
        }
    }

    @Override
    public void flush() throws IOException {
        emit();
        sink.flush();
    }

    @Override
    public void close() throws IOException {
        try {
            emit();
        } finally {
            // In finally, so the sink is closed even when the last emit throws.
            sink.close();
        }
    }
}
