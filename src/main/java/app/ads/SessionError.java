/*
 * Checked exception that only wraps an underlying cause.
 */
package app.ads;

public final class SessionError extends Exception {
    public SessionError(Throwable cause) {
        super(cause);
    }
}
