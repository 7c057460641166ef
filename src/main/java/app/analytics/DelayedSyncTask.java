package app.analytics;

import analytics.proto.FeatureFlags;

/*
 * A Runnable that syncs a session and, when the config check passes,
 * finishes it with the fallback session.
 */
public final class DelayedSyncTask implements Runnable {
    public final AppComponent owner;
    public final ConnectionSession session;
    public final int attempt;
    public final long delayMillis;
    public final boolean force;
    public final ConnectionSession fallbackSession;

    public DelayedSyncTask(AppComponent owner, ConnectionSession session, int attempt,
                           long delayMillis, boolean force, ConnectionSession fallbackSession) {
        this.owner = owner;
        this.session = session;
        this.attempt = attempt;
        this.delayMillis = delayMillis;
        this.force = force;
        this.fallbackSession = fallbackSession;
    }

    @Override
    public void run() {
        // The session is begun before syncing so the sync and any finish act on an active session.
        owner.beginSession(session);
        // Runs the sync with the stored attempt and delay; the fifth argument is always false from
        // this task.
        AppComponent.performSync(owner, session, attempt, delayMillis, false, force);
        FeatureFlags.init();
        // Finishing happens only when this consent/config check returns true; otherwise the
        // session stays open after the sync.
        if (owner.appComponents.config.isEnabled(null, ConfigRegistry.SESSION_FINISH_FLAG)) {
            AppComponent.finishSession(owner, session, fallbackSession);
        }
    }
}
