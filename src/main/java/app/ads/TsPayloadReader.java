package app.ads;

/**
 * Reads the payload of one transport stream: createTracks before consume; consume flag 1 marks
 * the start of a packet.
 */
public interface TsPayloadReader {
    void createTracks(TimestampAdjuster timestampAdjuster, OutputSink output, TrackIdGenerator idGenerator);

    void seek();

    /**
     * Declared to throw StreamParseException, which is an IOException.
     */
    void consume(ByteReader data, int flags) throws StreamParseException;
}
