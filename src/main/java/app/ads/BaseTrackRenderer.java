/*
 * Base for track renderers that read samples from a SampleStream and shift their timestamps by
 * streamOffset. startStream installs the stream and offset before notifying the subclass, and
 * readSource then reads through it, advancing readingPositionUs, where Long.MIN_VALUE means unset.
 * Subclasses supply rendering, format support and lifecycle hooks, and createRendererException
 * wraps failures with the name, index and format support.
 */
package app.ads;

import java.util.Objects;

public abstract class BaseTrackRenderer implements Renderer {
    public final int trackType;
    public final FormatHolder formatHolder;

    public int rendererIndex;
    public int state;
    public SampleStream sampleStream;
    public Format[] formats;
    public long readingPositionUs;
    public boolean streamEnded;
    public boolean isHandlingError;
    public long streamOffset;
    public RendererConfiguration configuration;
    public PlayerId playerId;

    // Result codes: -4 buffer read, -3 nothing read, -5 format read.
    public final int readSource(FormatHolder formatHolder, DecoderInputBuffer buffer, int additionalFlags) {
        int result = Objects.requireNonNull(sampleStream).readData(formatHolder, buffer, additionalFlags);
        if (result == -4) {
            // With flag 4 set the reading position becomes unset, and the buffer read is reported
            // only if streamEnded is true; otherwise the caller sees -3 as if nothing was read.
            if (buffer.getFlag(4)) {
                readingPositionUs = Long.MIN_VALUE;
                return streamEnded ? -4 : -3;
            }
            // Timestamps move into the renderer's timeline by streamOffset, and readingPositionUs
            // only grows: at 1000, a read at 900 with offset 0 leaves it at 1000.
            buffer.timeUs += streamOffset;
            readingPositionUs = Math.max(readingPositionUs, buffer.timeUs);
        } else if (result == -5) {
            Format format = Objects.requireNonNull(formatHolder.format);
            long subsampleOffsetUs = format.subsampleOffsetUs;
            // Long.MAX_VALUE means no subsample offset, so only a set offset is shifted by
            // rebuilding the format: 500 with streamOffset 2000 becomes 2500.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                FormatBuilder formatBuilder = new FormatBuilder(format);
                formatBuilder.subsampleOffsetUs = subsampleOffsetUs + streamOffset;
                formatHolder.format = new Format(formatBuilder);
                return -5;
            }
        }
        return result;
    }

    public BaseTrackRenderer(int trackType) {
        this.trackType = trackType;
        this.formatHolder = new FormatHolder();
        this.readingPositionUs = Long.MIN_VALUE;
    }

    public abstract void render(long positionUs, long elapsedRealtimeUs) throws RendererException;

    public abstract String getName();

    @Override
    public void handleMessage(int what, Object object) {
    }

    public void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) {

    }

    public MediaClock getMediaClock() {
        return null;
    }

    public final SampleStream getSampleStream() {
        return sampleStream;
    }

    public int getCapabilities() {
        return 0;
    }

    public abstract boolean isEnded();

    public abstract boolean isReady();

    public abstract int supportsFormat(Format format) throws RendererException;

    public final RendererException createRendererException(Throwable cause,
                                                           Format format,
                                                           boolean isRecoverable,
                                                           int errorCode) {
        int formatSupport = 4;
        // isHandlingError blocks reentry, so if supportsFormat itself creates an exception the
        // nested call skips the query and keeps the default 4; a failing query also leaves 4.
        if (format != null && !isHandlingError) {
            isHandlingError = true;
            try {
                // Keep only the format support bits.
                formatSupport = supportsFormat(format) & 7;
            } catch (RendererException ignored) {
            } finally {
                isHandlingError = false;
            }
        }
        return new RendererException(1,
                cause, errorCode, getName(), this.rendererIndex, format,
                format == null ? 4 : formatSupport, isRecoverable);
    }

    public abstract void onStreamChanged(long offsetUs, long startPositionUs);

    public abstract void onPositionReset(long positionUs, boolean joining);

    public abstract void onStarted();

    public void onPlaybackStateChanged(boolean playWhenReady) {

    }

    public void onReset() {

    }

    public void onRelease() {
    }

    public void onDisabled() {

    }

    public final void startStream(Format[] formats,
                                  SampleStream stream,
                                  long offsetUs,
                                  long startPositionUs) {
        // Rejects a new stream once streamEnded has been set.
        Checks.checkState(!streamEnded);
        sampleStream = stream;
        // Only an unset position takes offsetUs; an existing reading position survives stream
        // changes.
        if (readingPositionUs == Long.MIN_VALUE) {
            readingPositionUs = offsetUs;
        }
        this.formats = formats;
        // startPositionUs, not offsetUs, becomes the offset readSource adds to buffer times and
        // subsample offsets.
        streamOffset = startPositionUs;
        onStreamChanged(offsetUs, startPositionUs);
    }

    public final void disable() {
        // Allowed only while state is 0; the held format and DRM session are dropped before the
        // subclass hook runs.
        Checks.checkState(state == 0);
        formatHolder.drmSession = null;
        formatHolder.format = null;
        onDisabled();
    }

    public final FormatHolder getFormatHolder() {
        formatHolder.drmSession = null;
        formatHolder.format = null;
        return formatHolder;
    }

    public final void resetPosition(long positionUs) {
        // The flag and position are reset before the subclass hook, which is always told joining
        // is false.
        streamEnded = false;
        readingPositionUs = positionUs;
        onPositionReset(positionUs, false);
    }

    public final boolean isCurrentStreamFinal() {
        return streamEnded;
    }

    public final void maybeThrowStreamError() throws StreamException {
        Objects.requireNonNull(sampleStream).maybeThrowError();
    }

    public final boolean isTimestampUnset() {
        return readingPositionUs == Long.MIN_VALUE;
    }
}
