package app.ads;

/**
 * A leaf box of an MP4 file with its bytes, header included.
 */
public final class ReaderInput {
    public final ByteReader data;

    public ReaderInput(ByteReader data) {
        this.data = data;
    }
}
