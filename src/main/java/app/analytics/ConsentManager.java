package app.analytics;

/**
 * The upload side's consent state.
 */
public final class ConsentManager extends BaseMeasurementService {
    public ConsentSettings consent;

    public ConsentManager(UploadManager uploadManager) {
        super(uploadManager);
    }

    @Override
    public final void onReady() {
    }

    /** Reads the stored consent state again. */
    public final void refresh() {
        // The field is null when no consent was stored or the stored string has fewer than four
        // characters.
        consent = ConsentComponent.storedConsent(appComponents);
    }
}
