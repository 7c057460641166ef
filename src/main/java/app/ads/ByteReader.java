/*
 * Each read takes bytes at position and moves it forward by the width read. Short and int reads
 * are built from byte reads, high part first.
 */
package app.ads;

/**
 * Reads big-endian values from data between position and limit.
 */
public final class ByteReader {
    public final byte[] data;
    public int position;
    public int limit;

    public ByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        // Masking with 0xFF turns the signed byte into 0..255, so byte -1 reads as 255.
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt() {
        // The high short shifted left by 16 can set the sign bit, so 0x80000000 and above come
        // back as negative ints.
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }
}
