package app.analytics;

/**
 * Tracks the upload batches of a manager.
 */
public final class BatchTracker {
    public final UploadManager manager;

    /**
     * Keeps the manager as given; it is not checked for null.
     */
    public BatchTracker(UploadManager manager) {
        this.manager = manager;
    }
}
