package app.analytics;

import android.content.SharedPreferences;

/**
 * Applies the consent state and keeps it in the analytics preferences.
 */
public final class AppComponent extends InitializableComponent {
    public ConnectionSession session;

    public AppComponent(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final boolean isInitNeeded() {
        return false;
    }

    public final void beginSession(ConnectionSession session) {
        pauseTasks();
        this.session = session;
    }

    /**
     * Stores the consent state with its source and time, unless a stored state of a higher source
     * stands and the sync is not forced.
     */
    public static void performSync(AppComponent component, ConnectionSession session, int source, long timestamp, boolean clearData, boolean force) {
        SharedPreferences prefs = component.appComponents.getStorageManager().getPreferences();
        if (!force && prefs.getInt("consent_source", 0) > source) {
            component.appComponents.logger().infoLogger.log("Lower precedence consent source ignored, proposed source", source);
            return;
        }
        prefs.edit().putString("consent_settings", session.encode()).putInt("consent_source", source).putLong("consent_time", timestamp).apply();
    }

    /** When analytics storage went from granted to denied, the stored analytics data is cleared. */
    public static void finishSession(AppComponent component, ConnectionSession session, ConnectionSession previous) {
        if (previous != null && Boolean.TRUE.equals(previous.analyticsStorage) && Boolean.FALSE.equals(session.analyticsStorage)) {
            clearAnalyticsData(component);
        }
    }

    public static void clearAnalyticsData(AppComponent component) {
        PreferenceStore storage = component.appComponents.getStorageManager();
        storage.pathStore.clear();
        storage.sessionTracker.setStartTime(0L);
    }

    /** The stored consent state, or null when none was stored. */
    public static ConnectionSession storedConsent(AppContext appContext) {
        String stored = appContext.getStorageManager().getPreferences().getString("consent_settings", null);
        if (stored == null || stored.length() < 4) {
            return null;
        }
        return new ConnectionSession(decode(stored.charAt(2)), decode(stored.charAt(3)));
    }

    public static Boolean decode(char c) {
        return c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null;
    }
}
