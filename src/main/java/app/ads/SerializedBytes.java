/*
 * Immutable byte sequence. The constructor and toByteArray each clone the array, so a caller's
 * array and this object's array stay independent.
 */
package app.ads;

/**
 * An immutable run of bytes.
 */
public final class SerializedBytes {
    private final byte[] bytes;

    public SerializedBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
