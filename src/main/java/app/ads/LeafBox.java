package app.ads;

/**
 * A leaf box of an MP4 file with its bytes, header included.
 */
public final class LeafBox {
    /**
     * Holds the box header too, so offsets into data start at the box's first byte.
     */
    public final ByteReader data;

    public LeafBox(ByteReader data) {
        this.data = data;
    }
}
