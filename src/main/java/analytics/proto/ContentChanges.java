package analytics.proto;

/**
 * Change notices from the settings content observer.
 */
public final class ContentChanges {
    private ContentChanges() {
    }

    /**
     * Marks the settings caches stale; the next lookup clears them.
     */
    public static void notifyChanged() {
        SettingsCache.invalidated.set(true);
    }
}
