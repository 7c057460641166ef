package app.analytics;

/**
 * The upload component that evaluates audiences and owns their AudienceState objects.
 */
public final class AudienceHost extends BaseMeasurementService {
    public AudienceHost(UploadManager uploadManager) {
        super(uploadManager);
    }

    /**
     * Nothing to prepare at start-up; initialize still counts this component as ready.
     */
    @Override
    public final void onReady() {
    }
}
