package app.ads;

import app.analytics.UploadManager;

/**
 * Holds the upload manager that error events are handed to.
 */
public final class UploadManagerHolder {
    public final UploadManager uploadManager;

    public UploadManagerHolder(UploadManager manager) {
        // Stored as given; the final field is never replaced.
        this.uploadManager = manager;
    }
}
