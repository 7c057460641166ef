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
        // Flag bit 2 forces a format read even when downstream already has this format.
        boolean formatRequired = (flags & 2) != 0;
        SampleInfo info = queue.sampleInfo;
        // Holds the queue lock so the read index and sample arrays stay consistent while copying.
        synchronized (queue) {
            if (!queue.hasNextSample()) {
                // End of stream: an empty buffer with flag 4 and the minimum time is still a
                // buffer read.
                if (queue.isLastSampleQueued) {
                    buffer.clear();
                    buffer.flags = 4;
                    buffer.timeUs = Long.MIN_VALUE;
                    return -4;
                }
                Format upstream = queue.upstreamFormat;
                // With no samples left, a changed upstream format is still handed out.
                if (upstream != null && (formatRequired || upstream != queue.downstreamFormat)) {
                    queue.setFormat(upstream, formatHolder);
                    return -5;
                }
                return -3;
            }
            // The format of the next sample, which must reach the renderer before the sample does.
            Format format = ((SharedFormat) queue.metadataQueue.get(queue.absoluteStartIndex + queue.relativeReadIndex)).format;
            if (formatRequired || format != queue.downstreamFormat) {
                queue.setFormat(format, formatHolder);
                return -5;
            }
            // While a DRM session is set, every sample is held back; maybeThrowError reports the
            // session's error.
            if (queue.currentDrmSession != null) {
                return -3;
            }
            int index = queue.getRelativeIndex(queue.relativeReadIndex);
            buffer.clear();
            // Flags, time, size, offset and crypto data all come from the same ring slot.
            buffer.flags = queue.sampleFlags[index];
            buffer.timeUs = queue.timesUs[index];
            info.size = queue.sizes[index];
            info.offset = queue.offsets[index];
            info.cryptoData = queue.cryptoData[index];
            queue.relativeReadIndex++;
            // Grows the buffer to the sample size before the bytes are copied from the data queue.
            buffer.ensureSpaceForWrite(info.size);
            queue.sampleDataQueue.readData(info.offset, buffer.data, info.size);
        }
        return -4;
    }

    @Override
    public void maybeThrowError() throws StreamException {
        // The session is read once, so the null check and the throw use the same value.
        ErrorSession session = queue.currentDrmSession;
        if (session != null) {
            throw new StreamException(session.error);
        }
    }
}
