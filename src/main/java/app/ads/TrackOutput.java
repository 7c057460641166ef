package app.ads;

/**
 * What an extractor writes one track into: its format, its sample bytes and each sample's
 * metadata.
 */
public interface TrackOutput {
    void setUpstreamFormat(Format format);

    int readFromExtractor(DataReader input, int length, boolean allowEndOfInput);

    int readData(DataReader input, int length, boolean allowEndOfInput);

    void appendSampleData(ByteReader data, int length);

    void sampleDataOnly(ByteReader data, int length);

    /**
     * Records one sample's metadata; the sample's bytes come through the append and read methods.
     */
    void commitSample(long timeUs, int flags, int size, int offset, CryptoData cryptoData);
}
