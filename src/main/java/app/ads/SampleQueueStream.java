package app.ads;

/**
 * Hands a renderer the samples of one SampleQueue in order, each format before the samples that
 * use it. Flag 2 asks for the current format even when it was handed out already. Samples under
 * a failed DRM session are not handed out, and maybeThrowError reports the session's error.
 */
public final class SampleQueueStream implements SampleStream {
    public final SampleQueue queue;

    public SampleQueueStream(SampleQueue queue) {
        this.queue = queue;
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int flags) {
        SampleQueue q = queue;
        boolean formatRequired = (flags & 2) != 0;
        SampleInfo info = q.infoReader;
        synchronized (q) {
            if (!q.hasNextSample()) {
                if (q.isLastSampleQueued) {
                    buffer.clear();
                    buffer.flags = 4;
                    buffer.timeUs = Long.MIN_VALUE;
                    return -4;
                }
                Format upstream = q.upstreamFormat;
                if (upstream != null && (formatRequired || upstream != q.downstreamFormat)) {
                    q.setFormat(upstream, formatHolder);
                    return -5;
                }
                return -3;
            }
            Format format = ((SharedFormat) q.metadataQueue.get(q.absoluteStartIndex + q.relativeReadIndex)).format;
            if (formatRequired || format != q.downstreamFormat) {
                q.setFormat(format, formatHolder);
                return -5;
            }
            if (q.downstreamFormatHelper != null) {
                return -3;
            }
            int index = q.getRelativeIndex(q.relativeReadIndex);
            buffer.clear();
            buffer.flags = q.sampleFlags[index];
            buffer.timeUs = q.timesUs[index];
            info.size = q.sizes[index];
            info.offset = q.offsets[index];
            info.cryptoData = q.cryptoData[index];
            q.relativeReadIndex++;
            buffer.ensureSpaceForWrite(info.size);
            q.reader.readData(info.offset, buffer.data, info.size);
        }
        return -4;
    }

    @Override
    public void maybeThrowError() throws StreamException {
        ErrorSession session = queue.downstreamFormatHelper;
        if (session != null) {
            throw new StreamException(session.error);
        }
    }
}
