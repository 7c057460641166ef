package app.ads;

/**
 * A sample-size table, read one entry at a time; getFixedSampleSize is -1 when sizes vary.
 */
public interface SampleSizeBox {
    int getSampleCount();

    /**
     * Each call answers the next entry, in table order.
     */
    int readNextSampleSize();

    int getFixedSampleSize();
}
