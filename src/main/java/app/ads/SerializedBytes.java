package app.ads;

import java.util.Arrays;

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

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SerializedBytes && Arrays.equals(bytes, ((SerializedBytes) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
