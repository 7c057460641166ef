package app.ads;

/**
 * Size, byte position and crypto data of the sample being read.
 */
public final class SampleInfo {
    public int size;
    /**
     * An absolute position in the SampleDataQueue, not an offset into the buffer.
     */
    public long offset;
    public CryptoData cryptoData;
}
