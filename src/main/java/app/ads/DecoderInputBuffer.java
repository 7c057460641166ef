package app.ads;

import java.nio.ByteBuffer;

/**
 * One sample handed to a decoder: its bytes, time and flags (1 key frame, 4 end of stream).
 */
public final class DecoderInputBuffer {
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public boolean getFlag(int flag) {
        // True only when every bit of flag is set.
        return (flags & flag) == flag;
    }

    public void clear() {
        flags = 0;
        if (data != null) {
            // Keeps the buffer and its capacity; only position and limit are reset.
            data.clear();
        }
    }

    /** Grows data, keeping what it holds, so that length more bytes fit. */
    public void ensureSpaceForWrite(int length) {
        if (data == null) {
            data = ByteBuffer.allocate(length);
        } else if (data.remaining() < length) {
            // Sized to what it holds plus length. For example, position 10 and length 100 give 110
            // bytes.
            ByteBuffer larger = ByteBuffer.allocate(data.position() + length);
            data.flip();
            larger.put(data);
            data = larger;
        }
    }
}
