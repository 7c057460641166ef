package app.analytics;

/**
 * The upload side's consent state.
 */
public final class ConsentManager extends BaseMeasurementService {
    public ConsentManager(UploadManager uploadManager) {
        super(uploadManager);
    }

    @Override
    public final void onReady() {
    }
}
