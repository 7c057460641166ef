package app.ads;

/** A stored config row: its bytes, last-modified time and eTag. */
public final class RawConfig {
    public final Object bytes;
    public final Object lastModified;
    public final Object eTag;
    /**
     * kind is stored as given; the other fields are untyped, so readers cast them.
     */
    public final int kind;

    public RawConfig(Object bytes, Object lastModified, Object eTag, int kind) {
        this.bytes = bytes;
        this.lastModified = lastModified;
        this.eTag = eTag;
        this.kind = kind;
    }
}
