/*
 * Immutable byte holder exposing its length and indexed reads.
 */
package analytics.proto;

/**
 * An immutable sequence of bytes.
 */
public final class ByteSequence {
    private final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        // Cloned so that later writes to the caller's array do not show here.
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
