/*
 * Bit reader over a byte array. A cursor counts bits, and readBits packs count bits into an int,
 * with the first bit read ending up highest.
 */
package app.ads;

/**
 * Reads the bits of data most significant first; positions count bits.
 */
public final class ScratchBits {
    public byte[] data;
    public final int limit;
    private int bitPosition;

    public ScratchBits(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void setPosition(int position) {
        bitPosition = position;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            // Example: at bitPosition 10, the code reads byte 1 and shifts it right by 5, which
            // yields that byte's third bit from the top.
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
        }
        return value;
    }
}
