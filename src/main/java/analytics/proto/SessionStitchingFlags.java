package analytics.proto;

/**
 * Flag group of session stitching: its default value.
 */
public final class SessionStitchingFlags {
    public static final SessionStitchingFlags INSTANCE = new SessionStitchingFlags();

    public final SessionStitchingFlags get() {
        return this;
    }

    /**
     * Fixed default: session stitching is always off for this group.
     */
    public final boolean sessionStitchingEnabled() {
        return false;
    }
}
