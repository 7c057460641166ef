package app.ads;

public final class SampleReader implements SampleSource {

    public final ByteReader dataStream;
    public final int bitsPerSample;
    public final int sampleCount;
    public int currentNibbleByte;
    public int nibbleCount;

    /**
     * The header starts at byte offset 12. The low 8 bits of the first unsigned int give bits per
     * sample, and the next unsigned int gives the sample count.
     */
    public SampleReader(ReaderInput input) {
        this.dataStream = input.data;
        this.dataStream.setPosition(12);
        int header = this.dataStream.readUnsignedInt();
        this.bitsPerSample = header & 255;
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
    public final int readSample() {
        int bits = this.bitsPerSample;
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
    public final int getDataOffset() {
        return -1;
    }
}
