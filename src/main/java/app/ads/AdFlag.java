package app.ads;

import android.content.SharedPreferences;

/**
 * An ads flag: its value is read from the flag preferences that AdFlags.initialize loads, and is
 * the default until then or when the preferences lack it.
 */
public abstract class AdFlag {
    public final String key;
    public final Object defaultValue;

    protected AdFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final Object value() {
        // Read once into a local, so a concurrent initialize cannot change the source between the
        // null check and the read.
        SharedPreferences source = AdFlags.source;
        return source == null ? defaultValue : read(source);
    }

    protected abstract Object read(SharedPreferences source);
}
