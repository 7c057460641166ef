package app.ads;

/**
 * Receives the format that a read hands out, with the DRM session that goes with it.
 */
public final class FormatHolder {
    public Format format;
    /**
     * The session is held in its failed form, as an ErrorSession.
     */
    public ErrorSession drmSession;
}
