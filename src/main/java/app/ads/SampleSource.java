package app.ads;

/**
 * A sample-size table, read one entry at a time; getDataOffset is -1 when sizes vary.
 */
public interface SampleSource {
    int getSampleCount();

    int readSample();

    int getDataOffset();
}
