package app.ads;

public final class Stz2SampleSizeBox implements SampleSizeBox {

    public final ByteReader dataStream;
    public final int fieldSize;
    public final int sampleCount;
    public int currentNibbleByte;
    /**
     * Counts every nibble read and is never reset, so sizes must be read in order, one call per
     * sample.
     */
    public int nibbleCount;

    /**
     * The header starts at byte offset 12. The low 8 bits of the first unsigned int give the size in
     * bits of each entry, and the next unsigned int gives the sample count.
     */
    public Stz2SampleSizeBox(LeafBox input) {
        // dataStream is the same reader object as input.data, so every read here also moves that
        // reader's position.
        this.dataStream = input.data;
        this.dataStream.setPosition(12);
        int header = this.dataStream.readUnsignedInt();
        // Only the low 8 bits are kept: a header of 0x00000104 gives a field size of 4.
        this.fieldSize = header & 255;
        this.sampleCount = this.dataStream.readUnsignedInt();
    }

    @Override
    public final int getSampleCount() {
        return this.sampleCount;
    }

    /**
     * Any width other than 8 or 16 is read as 4-bit samples.
     */
    @Override
    public final int readNextSampleSize() {
        int bits = this.fieldSize;
        if (bits == 8) {
            return this.dataStream.readUnsignedByte();
        } else if (bits == 16) {
            return this.dataStream.readUnsignedShort();
        } else {
            // Two 4-bit samples are packed into each byte: high nibble first, then low nibble.
            int index = this.nibbleCount++;
            // Even call counts read a new byte and return its high nibble. Odd counts return the
            // stored low nibble. For example, byte 0xA7 yields 10, then 7.
            if (index % 2 == 0) {
                bits = this.dataStream.readUnsignedByte();
                this.currentNibbleByte = bits;
                return (bits & 240) >> 4;
            } else {
                return this.currentNibbleByte & 15;
            }
        }
    }

    @Override
    public final int getFixedSampleSize() {
        return -1;
    }
}
