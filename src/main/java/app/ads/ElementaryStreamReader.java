package app.ads;

/**
 * Reads the elementary stream carried in PES packets, packet by packet.
 */
public interface ElementaryStreamReader {
    void createTracks(OutputSink output, TrackIdGenerator idGenerator);

    void seek();

    void packetStarted(long timeUs, int flags);

    /**
     * Data is read from the reader's position up to its limit.
     */
    void consume(ByteReader data);

    void packetFinished();
}
