package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The analytics preferences file, with the values kept in it: the session start, the last log
 * record, and the paths recorded since start-up.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final SessionTracker sessionTracker;
    public final StoredPreference logRecord;
    /**
     * Kept in memory only, so the paths start empty each time this store is created.
     */
    public final List<String> pathStore = new ArrayList<>();

    public PreferenceStore(Context context) {
        // MODE_PRIVATE keeps the file to this app; renaming the file leaves earlier values unread.
        this.preferences = context.getSharedPreferences("analytics_prefs", Context.MODE_PRIVATE);
        // Each stored value uses its own key in this one file.
        this.sessionTracker = new SessionTracker(this, "start_time");
        this.logRecord = new StoredPreference(this, "last_log_record");
    }

    public final SharedPreferences getPreferences() {
        return preferences;
    }
}
