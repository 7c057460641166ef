/*
 * Tests BaseTrackRenderer through a minimal subclass. Reading from a SampleQueue stream yields a
 * format, then a sample shifted by the stream offset, then end of stream only once the stream is
 * marked ended. createRendererException records a format-support value that depends on
 * supportsFormat.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import sessions.UnsupportedSessionManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseTrackRendererTest {
    static class TestRenderer extends BaseTrackRenderer {
        /**
         * When set, supportsFormat throws it, which shows what is recorded when the support query
         * itself fails.
         */
        RendererException supportFailure;

        TestRenderer() {
            super(1);
        }

        @Override public void render(long positionUs, long elapsedRealtimeUs) { }
        @Override public String getName() { return "test"; }
        @Override public boolean isEnded() { return false; }
        @Override public boolean isReady() { return true; }
        @Override public void onStreamChanged(long offsetUs, long startPositionUs) { }
        @Override public void onPositionReset(long positionUs, boolean joining) { }
        @Override public void onStarted() { }

        @Override
        public int supportsFormat(Format format) throws RendererException {
            if (supportFailure != null) {
                throw supportFailure;
            }
            return 0x1B;
        }
    }

    private final TestRenderer renderer = new TestRenderer();
    private final SampleQueue queue = new SampleQueue(new BufferAllocator(), new UnsupportedSessionManager());
    private final DecoderInputBuffer buffer = new DecoderInputBuffer();

    @Test
    public void rendererReadsShiftedSamplesFromItsStream() {
        Format format = SampleQueueTest.format("audio/raw", null);
        queue.setUpstreamFormat(format);
        queue.appendSampleData(new ByteReader(new byte[] {1}), 1);
        queue.commitSample(1000, 1 | 0x20000000, 1, 0, null);
        // The stream offset is 500000 µs, so a sample at 1000 µs is read at 501000.
        renderer.startStream(new Format[] {format}, new SampleQueueStream(queue), 0, 500000);

        // The return codes seen here are -5 with the format placed in formatHolder, -4 with a
        // sample in the buffer, and -3 when nothing is read.
        assertEquals(-5, renderer.readSource(renderer.formatHolder, buffer, 0));
        assertEquals(format, renderer.formatHolder.format);
        assertEquals(-4, renderer.readSource(renderer.formatHolder, buffer, 0));
        assertEquals(501000, buffer.timeUs);
        assertEquals(501000, renderer.readingPositionUs);
        // End of stream counts as read only once the stream is final.
        assertEquals(-3, renderer.readSource(renderer.formatHolder, buffer, 0));
        // With nothing read and the stream not yet final, the reading position becomes
        // Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, renderer.readingPositionUs);
        renderer.streamEnded = true;
        assertEquals(-4, renderer.readSource(renderer.formatHolder, buffer, 0));
    }

    @Test
    public void rendererExceptionCarriesTheFormatSupportBits() {
        Format format = SampleQueueTest.format("audio/raw", null);
        Throwable cause = new RuntimeException();
        RendererException error = renderer.createRendererException(cause, format, true, 4001);
        // supportsFormat returns 0x1B, whose low three bits give 3, the value recorded here.
        assertEquals(3, error.formatSupport);
        assertSame(cause, error.getCause());
        renderer.supportFailure = error;
        // When supportsFormat throws, and when no format is given, the recorded support is 4
        // instead.
        assertEquals(4, renderer.createRendererException(cause, format, false, 1).formatSupport);
        assertEquals(4, renderer.createRendererException(cause, null, false, 1).formatSupport);
    }
}
