package app.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SampleReaderTest {
    private static SampleReader table(int fieldSize, int count, int... entries) {
        byte[] box = new byte[20 + entries.length];
        box[15] = (byte) fieldSize;
        box[19] = (byte) count;
        for (int i = 0; i < entries.length; i++) {
            box[20 + i] = (byte) entries[i];
        }
        return new SampleReader(new ReaderInput(new ByteReader(box)));
    }

    @Test
    public void fourBitEntriesAreReadHighNibbleFirst() {
        SampleReader reader = table(4, 3, 0xA7, 0x30);
        assertEquals(3, reader.getSampleCount());
        assertEquals(10, reader.readSample());
        assertEquals(7, reader.readSample());
        assertEquals(3, reader.readSample());
        assertEquals(-1, reader.getDataOffset());
    }

    @Test
    public void sixteenBitEntriesAreBigEndian() {
        SampleReader reader = table(16, 2, 0x01, 0x02, 0x00, 0x05);
        assertEquals(0x0102, reader.readSample());
        assertEquals(5, reader.readSample());
    }
}
