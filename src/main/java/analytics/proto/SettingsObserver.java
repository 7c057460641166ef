/*
 * Content observer that flags SettingsCache as invalidated whenever any change is reported.
 */
package analytics.proto;

import android.database.ContentObserver;

public final class SettingsObserver extends ContentObserver {

    public SettingsObserver() {
        super(null);
    }

    public final void onChange(boolean selfChange) {
        SettingsCache.invalidated.set(true);
    }
}
