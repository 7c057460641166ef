/*
 * Checks that Stz2SampleSizeBox reads compact sample-size tables at 4-bit and 16-bit field widths
 * from a box built in memory.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Stz2SampleSizeBoxTest {
    /**
     * Puts the field size at offset 15 and the sample count at offset 19, with entries starting at
     * offset 20; the other header bytes stay zero. Only counts below 256 fit in the single count
     * byte used here.
     */
    private static Stz2SampleSizeBox table(int fieldSize, int count, int... entries) {
        byte[] box = new byte[20 + entries.length];
        box[15] = (byte) fieldSize;
        box[19] = (byte) count;
        for (int i = 0; i < entries.length; i++) {
            box[20 + i] = (byte) entries[i];
        }
        return new Stz2SampleSizeBox(new LeafBox(new ByteReader(box)));
    }

    @Test
    public void fourBitEntriesAreReadHighNibbleFirst() {
        // 0xA7 gives 10 and then 7, and 0x30 gives 3. The low nibble of the last byte is never
        // read because the count is 3.
        Stz2SampleSizeBox reader = table(4, 3, 0xA7, 0x30);
        assertEquals(3, reader.getSampleCount());
        assertEquals(10, reader.readNextSampleSize());
        assertEquals(7, reader.readNextSampleSize());
        assertEquals(3, reader.readNextSampleSize());
        // Per-entry tables report -1 as the fixed size.
        assertEquals(-1, reader.getFixedSampleSize());
    }

    @Test
    public void sixteenBitEntriesAreBigEndian() {
        Stz2SampleSizeBox reader = table(16, 2, 0x01, 0x02, 0x00, 0x05);
        // The bytes 0x01, 0x02 read as 0x0102 = 258, high byte first.
        assertEquals(0x0102, reader.readNextSampleSize());
        assertEquals(5, reader.readNextSampleSize());
    }
}
