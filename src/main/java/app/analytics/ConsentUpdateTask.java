package app.analytics;

import analytics.proto.FeatureFlags;

/*
 * A Runnable that sets and stores a consent state and, when the config check passes,
 * clears the analytics data if analytics storage was revoked since the previous state.
 */
public final class ConsentUpdateTask implements Runnable {
    public final ConsentComponent owner;
    public final ConsentSettings consent;
    public final int source;
    public final long timestamp;
    public final boolean force;
    public final ConsentSettings previousConsent;

    public ConsentUpdateTask(ConsentComponent owner, ConsentSettings consent, int source,
                           long timestamp, boolean force, ConsentSettings previousConsent) {
        // previousConsent must be captured before the task runs; run never reads it back from
        // storage.
        this.owner = owner;
        this.consent = consent;
        this.source = source;
        this.timestamp = timestamp;
        this.force = force;
        this.previousConsent = previousConsent;
    }

    @Override
    public void run() {
        // The consent is set before it is stored, so the store and any clearing act on the current
        // consent.
        owner.setConsent(consent);
        // Stores the consent with its source and time; the fifth argument is always false from
        // this task.
        ConsentComponent.storeConsent(owner, consent, source, timestamp, false, force);
        // Runs before the config check below, so it comes before the read of SESSION_FINISH_FLAG.
        FeatureFlags.init();
        // The revocation check runs only when this config check returns true; otherwise the data
        // stays after the store.
        if (owner.appComponents.config.isEnabled(null, ConfigRegistry.SESSION_FINISH_FLAG)) {
            // This also runs when storeConsent ignored a lower-precedence source, since setConsent
            // has already applied the consent.
            ConsentComponent.clearDataIfAnalyticsRevoked(owner, consent, previousConsent);
        }
    }
}
