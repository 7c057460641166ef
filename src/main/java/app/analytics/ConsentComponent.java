package app.analytics;

import android.content.SharedPreferences;

/**
 * Applies the consent state and keeps it in the analytics preferences.
 */
public final class ConsentComponent extends InitializableComponent {
    public ConsentSettings consent;

    public ConsentComponent(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final boolean isInitNeeded() {
        return false;
    }

    public final void setConsent(ConsentSettings consent) {
        pauseTasks();
        this.consent = consent;
    }

    /**
     * Stores the consent state with its source and time, unless a stored state of a higher source
     * stands and the sync is not forced.
     */
    public static void storeConsent(ConsentComponent component, ConsentSettings consent, int source, long timestamp, boolean clearData, boolean force) {
        SharedPreferences prefs = component.appComponents.getStorageManager().getPreferences();
        // A missing stored source counts as 0. An equal source overwrites, so only a strictly
        // higher stored source blocks the write. Example: stored 30, proposed 20 is ignored.
        if (!force && prefs.getInt("consent_source", 0) > source) {
            component.appComponents.logger().infoLogger.log("Lower precedence consent source ignored, proposed source", source);
            return;
        }
        // The three keys go in one edit. apply updates memory at once and writes to disk in the
        // background.
        prefs.edit().putString("consent_settings", consent.encode()).putInt("consent_source", source).putLong("consent_time", timestamp).apply();
    }

    /** When analytics storage went from granted to denied, the stored analytics data is cleared. */
    public static void clearDataIfAnalyticsRevoked(ConsentComponent component, ConsentSettings consent, ConsentSettings previous) {
        // Only a change from granted to denied clears data. A null previous state, or unset on
        // either side, clears nothing.
        if (previous != null && Boolean.TRUE.equals(previous.analyticsStorage) && Boolean.FALSE.equals(consent.analyticsStorage)) {
            clearAnalyticsData(component);
        }
    }

    public static void clearAnalyticsData(ConsentComponent component) {
        PreferenceStore storage = component.appComponents.getStorageManager();
        storage.pathStore.clear();
        // The session start time goes back to 0 along with the path store.
        storage.sessionTracker.setStartTime(0L);
    }

    /** The stored consent state, or null when none was stored. */
    public static ConsentSettings storedConsent(AppContext appContext) {
        String stored = appContext.getStorageManager().getPreferences().getString("consent_settings", null);
        // Indexes 2 and 3 follow the "G1" prefix written by encode. A string shorter than four
        // characters gives null.
        if (stored == null || stored.length() < 4) {
            return null;
        }
        return new ConsentSettings(decode(stored.charAt(2)), decode(stored.charAt(3)));
    }

    public static Boolean decode(char c) {
        // Any other character, such as '-', decodes as unset.
        return c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null;
    }
}
