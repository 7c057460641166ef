/*
 * Covers two separate parts of Record. The first is subnet text built from an address and a dotted
 * mask, with the address parsed to an unsigned 32-bit value. The second is reading variable-length
 * longs from a ByteInput.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RecordTest {

    @Test
    public void subnetTakesPrefixFromDottedMask() {
        assertEquals("10.1.0.0/22", new Record("10.1.0.0", "255.255.252.0").toString());
        // A mask with a hole is no prefix.
        assertEquals("10.1.0.0/32", new Record("10.1.0.0", "255.0.255.0").toString());
        assertEquals(0xC0A80001L, Record.parseAddress("192.168.0.1"));
    }

    @Test
    public void readsVarintsPastThirtyTwoBits() throws Exception {
        byte[] input = {(byte) 0x41, 0x20, (byte) 0x0F, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x00};
        // A one-element array lets the lambda move the read position, since captured locals must
        // be effectively final.
        int[] position = {0};
        Record reader = new Record();
        // Each call copies exactly length bytes from the fixed input into target at offset.
        extractor.ByteInput in = (target, offset, length) -> {
            System.arraycopy(input, position[0], target, offset, length);
            position[0] += length;
        };
        assertEquals(0x120L, reader.readVarLong(in));
        assertEquals(0x7FFFFFFFFL, reader.readVarLong(in));
        assertEquals(Long.MIN_VALUE, reader.readVarLong(in));
        assertEquals(7, reader.length);
    }
}
