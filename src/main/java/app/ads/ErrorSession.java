package app.ads;

/**
 * A DRM session that failed for good; it keeps the error and its code.
 */
public final class ErrorSession {
    public final SessionError error;
    /**
     * Both values are fixed at construction.
     */
    public final int errorCode;

    public ErrorSession(SessionError error, int errorCode) {
        this.error = error;
        this.errorCode = errorCode;
    }
}
