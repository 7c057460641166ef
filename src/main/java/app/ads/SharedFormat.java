package app.ads;

/**
 * What the samples from one start index on have in common.
 */
public final class SharedFormat {
    public final Format format;
    /**
     * Not final, unlike format, so it can be set after construction.
     */
    public SessionReference sessionRef;

    public SharedFormat(Format format) {
        this.format = format;
    }
}
