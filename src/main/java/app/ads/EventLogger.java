package app.ads;

/**
 * Logs an event with its elapsed time and the exception it ended with, if any.
 */
public interface EventLogger {
    /**
     * exception may be null, so implementations must allow that.
     */
    void log(int eventCode, long elapsedMs, Exception exception);
}
