/*
 * A flag whose value comes from shared preferences as a boolean under its key, falling back to the
 * default.
 */
package app.ads;

import android.content.SharedPreferences;

public final class BooleanFlag extends AdFlag {
    public BooleanFlag(String key, boolean defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Object read(SharedPreferences source) {
        return source.getBoolean(key, (Boolean) defaultValue);
    }
}
