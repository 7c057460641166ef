/*
 * Feeds byte arrays into PesReader and records what it forwards to a stub ElementaryStreamReader:
 * packet start with time and flags, payload chunks, and packet end. One test splits a header that
 * carries timestamps across two reads. The other begins with a wrong start code and then sends an
 * unbounded packet, which ends when the next packet begins.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PesReaderTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * The stub ignores track creation and seeking; only the three packet callbacks append to
     * calls, in the order they arrive.
     */
    private final PesReader reader = new PesReader(new ElementaryStreamReader() {
        @Override
        public void createTracks(OutputSink output, TrackIdGenerator idGenerator) {
        }

        @Override
        public void seek() {
        }

        @Override
        public void packetStarted(long timeUs, int flags) {
            calls.add("start " + timeUs + " " + flags);
        }

        @Override
        public void consume(ByteReader data) {
            StringBuilder bytes = new StringBuilder("data");
            // Drains the reader from position to limit, so each forwarded chunk appears as one
            // "data" entry with its bytes in hex.
            while (data.position < data.limit) {
                bytes.append(' ').append(Integer.toHexString(data.readUnsignedByte()));
            }
            calls.add(bytes.toString());
        }

        @Override
        public void packetFinished() {
            calls.add("end");
        }
    });

    /**
     * Keeps the low 8 bits of each int, so values such as 0xE0 fit into a byte.
     */
    private static ByteReader bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return new ByteReader(data);
    }

    @Test
    public void packetWithPtsAndDtsIsParsedAndItsPayloadHandedOn() throws Exception {
        reader.createTracks(new TimestampAdjuster(0), null, null);
        // Header split over two calls; DTS 90000 sets the offset, PTS 180000 is one second later;
        // the payload is followed by padding.
        reader.consume(bytes(0, 0, 1, 0xE0, 0, 0x10), 1);
        reader.consume(bytes(0x84, 0xC0, 0x0A, 0x31, 0, 0x0B, 0x7E, 0x41, 0x11, 0, 5, 0xBF, 0x21,
                0xAA, 0xBB, 0xCC, 0xFF), 0);
        // 1000000 µs is the one-second gap between the two timestamps. Only the three payload
        // bytes reach consume, and end follows once the packet is complete.
        assertEquals(List.of("start 1000000 4", "data aa bb cc", "end"), calls);
    }

    @Test
    public void wrongStartCodeIsSkippedAndAnUnboundedPacketEndsAtTheNextStart() throws Exception {
        reader.createTracks(new TimestampAdjuster(0), null, null);
        // This array's start code is not the one PesReader expects, so its bytes are dropped and
        // no start entry comes from them.
        reader.consume(bytes(0, 0, 2, 0xE0, 0, 0, 0x80, 0, 0, 1, 2), 1);
        reader.consume(bytes(0, 0, 1, 0xE0, 0, 0, 0x80, 0, 0, 7), 1);
        reader.consume(bytes(8), 1);
        // Without a timestamp, start reports -9223372036854775807, which is Long.MIN_VALUE + 1.
        // The 1 passed with the third call starts a new packet, which closes the unbounded one and
        // emits end; that call's single byte forms no packet.
        assertEquals(List.of("start -9223372036854775807 1", "data 7", "end"), calls);
    }
}
