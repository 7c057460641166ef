package COMK;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class VTableReaderTest {

    @Test
    public void readsVectorLengthOfFieldSix() {
        // vtable at 0 (length 8, table size 8, field 4 absent, field 6 at +4), table at 8 pointing
        // back 8 bytes to it, field 6 at 12 pointing 8 bytes on to a vector of length 3 at 20.
        ByteBuffer buffer = ByteBuffer.allocate(28).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(0, (short) 8).putShort(2, (short) 8).putShort(4, (short) 0).putShort(6, (short) 4);
        // The int 8 at offset 8 places the vtable at 8 − 8 = 0; the 8 at offset 12 leads to 12 + 8
        // = 20.
        buffer.putInt(8, 8).putInt(12, 8).putInt(20, 3);
        VTableReader table = new VTableReader();
        table.init(8, buffer);
        // Slot 6 of the vtable gives the field's offset 4 within the table.
        assertEquals(4, table.readVtableSlot(6));
        assertEquals(3, table.readVectorLength());
        // A shorter vtable has no slot 6, so the field reads as absent.
        buffer.putShort(0, (short) 6);
        // init runs again so the changed vtable length is read.
        table.init(8, buffer);
        assertEquals(0, table.readVectorLength());
    }
}
