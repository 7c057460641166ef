package app.analytics;

/**
 * The upload side's heartbeat component; it needs nothing at start-up.
 */
public final class HeartbeatManager extends BaseMeasurementService {
    public HeartbeatManager(UploadManager uploadManager) {
        super(uploadManager);
    }

    /**
     * Nothing to do; initialize still counts this component as ready.
     */
    @Override
    public final void onReady() {
    }
}
