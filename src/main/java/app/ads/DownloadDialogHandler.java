package app.ads;

/**
 * Shows the dialog that asks before an ad downloads a file; a refusal is reported as a failure.
 */
public class DownloadDialogHandler {
    public String failureReason;

    public void onDownloadFailed(String reason) {
        // Kept for later reading, then logged as a warning.
        failureReason = reason;
        ChunkedLogger.warn("Download failed: " + reason);
    }
}
