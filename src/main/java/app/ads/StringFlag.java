/*
 * Reads the flag as a string preference, falling back to its default when the key is absent.
 */
package app.ads;

import android.content.SharedPreferences;

public final class StringFlag extends AdFlag {
    public StringFlag(String key, String defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Object read(SharedPreferences source) {
        return source.getString(key, (String) defaultValue);
    }
}
