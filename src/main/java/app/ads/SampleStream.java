package app.ads;

/**
 * Source of samples for a renderer. readData answers -4 (buffer read), -5 (format read) or -3
 * (nothing read).
 */
public interface SampleStream {
    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int flags);

    /**
     * Throws the stream's pending error if there is one; otherwise returns normally.
     */
    void maybeThrowError() throws StreamException;
}
