/*
 * Exercises SampleQueue the way a player reads it through SampleQueueStream. Bytes are appended
 * and then committed as a sample with a time and flags. readData then returns codes the tests rely
 * on: -5 when a format is delivered into the holder, -4 when a sample is copied into the buffer,
 * and -3 when nothing is readable. Tests cover format change notification, dropping samples before
 * the first key frame, advanceTo seeking across allocations, allocations returned on discard and
 * reset, and the failed session a format with init data receives.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import sessions.UnsupportedSessionManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SampleQueueTest {
    /**
     * The allocator is kept as a field so tests can read its allocated and available counts.
     */
    private final BufferAllocator allocator = new BufferAllocator();
    private final SampleQueue queue = new SampleQueue(allocator, new UnsupportedSessionManager());
    private final SampleQueueStream stream = new SampleQueueStream(queue);
    private final FormatHolder holder = new FormatHolder();
    private final DecoderInputBuffer buffer = new DecoderInputBuffer();

    /**
     * Builds a Format with only the sample type and init data set; every other builder field keeps
     * its default.
     */
    static Format format(String type, InitData initData) {
        FormatBuilder builder = new FormatBuilder();
        builder.sampleType = type;
        builder.initData = initData;
        return new Format(builder);
    }

    /**
     * Appends the bytes and then commits exactly bytes.length of them as one sample.
     */
    private void write(long timeUs, int flags, byte[] bytes) {
        queue.appendSampleData(new ByteReader(bytes), bytes.length);
        queue.commitSample(timeUs, flags, bytes.length, 0, null);
    }

    /**
     * Expects a sample result (-4) and copies only the bytes up to the buffer's position, not the
     * whole backing array.
     */
    private byte[] readSample() {
        assertEquals(-4, stream.readData(holder, buffer, 0));
        return Arrays.copyOf(buffer.data.array(), buffer.data.position());
    }

    @Test
    public void samplesWrittenByAnExtractorAreReadBackInOrder() {
        Format format = format("video/avc", null);
        int[] changes = new int[1];
        queue.listener = new PlaybackSource(new Handler(Looper.getMainLooper()), () -> changes[0]++);
        queue.setUpstreamFormat(format);
        queue.setUpstreamFormat(format("video/avc", null));
        shadowOf(Looper.getMainLooper()).idle();
        // The second format equals the first, so after the main looper runs, the listener has
        // counted a single change.
        assertEquals(1, changes[0]);
        write(1000, 1, new byte[] {1, 2, 3});
        // A ByteArrayInputStream's read method serves as the DataReader; readFromExtractor returns
        // 2, the number of bytes it took.
        DataReader input = new ByteArrayInputStream(new byte[] {4, 5})::read;
        assertEquals(2, queue.readFromExtractor(input, 2, false));
        queue.commitSample(2000, 0, 2, 0, null);
        assertTrue(queue.isReady(false));

        // The first read delivers the format (-5) before any sample.
        assertEquals(-5, stream.readData(holder, buffer, 0));
        assertEquals(format, holder.format);
        assertArrayEquals(new byte[] {1, 2, 3}, readSample());
        assertEquals(1000, buffer.timeUs);
        // Flag 1 from the commit comes back on the buffer; the second sample was committed with 0
        // and does not have it.
        assertTrue(buffer.getFlag(1));
        assertArrayEquals(new byte[] {4, 5}, readSample());
        assertEquals(2000, buffer.timeUs);
        assertFalse(buffer.getFlag(1));
        assertEquals(-3, stream.readData(holder, buffer, 0));
        // With no input left and the last argument true, the result is -1 instead of an exception.
        assertEquals(-1, queue.readFromExtractor(new ByteArrayInputStream(new byte[0])::read, 1, true));
    }

    @Test
    public void commitDropsSamplesBeforeTheFirstKeyFrameAndMarksSyncOnlyTypes() {
        queue.setUpstreamFormat(format("audio/mpeg", null));
        write(0, 0, new byte[] {9});
        write(10, 1, new byte[] {1});
        write(20, 0, new byte[] {2});
        // The first sample has flag 0 and comes before any key frame, so it is dropped and two
        // samples remain.
        assertEquals(2, queue.length);
        stream.readData(holder, buffer, 0);
        // Reads the format first, then the sample committed at time 10.
        readSample();
        assertArrayEquals(new byte[] {2}, readSample());
        // This sample was committed with flag 0 but reads back with flag 1, so every audio/mpeg
        // sample is marked sync.
        assertTrue(buffer.getFlag(1));
    }

    @Test
    public void advanceToSeeksToTheLastKeyFrameAcrossAllocations() {
        queue.setUpstreamFormat(format("video/avc", null));
        // 70000 bytes do not fit into the first allocation, so a second one is needed, as the
        // allocatedCount check shows.
        byte[] big = new byte[70000];
        big[69999] = 7;
        write(0, 1, new byte[] {0});
        write(100, 0, new byte[] {1});
        write(200, 1, big);
        write(300, 0, new byte[] {3});
        assertEquals(2, allocator.allocatedCount);

        // 400 lies after the last sample at 300, so with false as the second argument the call
        // fails.
        assertFalse(queue.advanceTo(400, false));
        // 250 moves to the latest key frame at or before it, the sample at 200, skipping 0 and
        // 100. The full 70000-byte sample then reads back, and its last byte 7 shows the copy
        // spanned both allocations.
        assertTrue(queue.advanceTo(250, false));
        stream.readData(holder, buffer, 0);
        assertArrayEquals(big, readSample());
        assertEquals(200, buffer.timeUs);
    }

    @Test
    public void discardAndResetReturnAllocations() {
        queue.setUpstreamFormat(format("video/avc", null));
        write(0, 1, new byte[70000]);
        queue.discardToRead();
        assertEquals(0, queue.length);
        assertEquals(1, allocator.allocatedCount);
        // Discarding empties the queue and returns its one allocation to the allocator as
        // available, while the allocated count stays at 1.
        assertEquals(1, allocator.availableCount);

        queue.reset(true);
        // reset(true) releases allocations back to zero and clears the bytes-written total. The
        // format is set again afterwards, and a new sample reads back normally.
        assertEquals(0, allocator.allocatedCount);
        assertEquals(0, queue.sampleDataQueue.totalBytesWritten);
        assertFalse(queue.isReady(false));
        queue.setUpstreamFormat(format("video/avc", null));
        write(5, 1, new byte[] {1});
        stream.readData(holder, buffer, 0);
        assertArrayEquals(new byte[] {1}, readSample());
    }

    @Test
    public void formatWithInitDataGetsAFailedSessionAndNoSamples() {
        queue.setUpstreamFormat(format("video/avc", new InitData()));
        write(0, 1, new byte[] {1});
        assertEquals(-5, stream.readData(holder, buffer, 0));
        assertNotNull(holder.drmSession);
        assertEquals(1, holder.format.encryptionType);
        // The format arrives with a session and encryption type 1, but its sample is not readable:
        // isReady is false, readData returns -3, and maybeThrowError raises the session's failure
        // as StreamException.
        assertFalse(queue.isReady(false));
        assertEquals(-3, stream.readData(holder, buffer, 0));
        assertThrows(StreamException.class, stream::maybeThrowError);
    }
}
