package app.analytics;

/**
 * Keeps the time of the last finished upload, from which the next one is scheduled.
 */
public final class MetadataStore {
    /**
     * Volatile so a time written on one thread is seen by readers on another.
     */
    public volatile long scheduledAt;

    public final void scheduleAt(long time) {
        scheduledAt = time;
    }
}
