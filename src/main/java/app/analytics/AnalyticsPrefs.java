package app.analytics;

/**
 * The upload side's view of the analytics preferences.
 */
public final class AnalyticsPrefs extends BaseMeasurementService {
    public final SessionTracker sessionTracker;

    public AnalyticsPrefs(UploadManager uploadManager) {
        super(uploadManager);
        // Read once at construction, so the storage manager must already exist by then.
        this.sessionTracker = appComponents.getStorageManager().sessionTracker;
    }

    @Override
    public final void onReady() {
    }
}
