/*
 * Caches one string preference from a PreferenceStore, reading it lazily once and writing through
 * on set.
 */
package app.analytics;

import android.content.SharedPreferences;

public final class StoredPreference
{
    public String cachedValue;

    public boolean loaded;

    public final String key;

    public final PreferenceStore store;

    public final void setValue(String newValue)
    {
        SharedPreferences.Editor editor = store.getPreferences().edit();
        editor.putString(key, newValue);
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // later load sees the new value.
        editor.apply();
        cachedValue = newValue;
    }

    public final String getValue()
    {
        if (!loaded)
        {
            // The flag is set before reading, so a stored null is cached too and is not looked up
            // again.
            loaded = true;
            cachedValue = store.getPreferences().getString(key, null);
        }
        return cachedValue;
    }

    public StoredPreference(PreferenceStore storage, String key)
    {
        store = storage;
        Preconditions.Preconditions.checkNotEmpty(key);
        this.key = key;
    }
}
