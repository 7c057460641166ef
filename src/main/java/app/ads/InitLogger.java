/*
 * Writes a warning through ChunkedLogger that names the adapter and the reason.
 */
package app.ads;

/**
 * Logs initialisation failures.
 */
public final class InitLogger {
    public void logFailure(String adapter, String reason) {
        ChunkedLogger.warn("Initialization failed for " + adapter + ": " + reason);
    }
}
