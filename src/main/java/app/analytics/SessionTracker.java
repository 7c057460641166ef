package app.analytics;

/**
 * A start time kept in the analytics preferences; 0 when none was stored.
 */
public final class SessionTracker {
    public final PreferenceStore store;
    public final String key;

    public SessionTracker(PreferenceStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public final long getStartTime() {
        // Returns 0 both when nothing was stored and when 0 itself was stored.
        return store.getPreferences().getLong(key, 0L);
    }

    public final void setStartTime(long time) {
        // apply() updates memory at once and writes to disk later, so a read right after sees the
        // new time.
        store.getPreferences().edit().putLong(key, time).apply();
    }
}
