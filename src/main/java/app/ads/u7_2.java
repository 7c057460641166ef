package app.ads;

import app.analytics.UploadManager;

/**
 * Holds the upload manager that error events are handed to.
 */
public final class u7_2 {
    public final UploadManager prn;

    public u7_2(UploadManager manager) {
        this.prn = manager;
    }
}
