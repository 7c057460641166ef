/*
 * Holds the ads flag definitions and the preferences they read; until initialize runs, every flag
 * reports its default value.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ads flags, read from the app's "google_ads_flags" preferences once initialized.
 */
public final class AdFlags {
    public static final String PREFERENCES_NAME = "google_ads_flags";
    public static final BooleanFlag LISTENING_ENABLED = new BooleanFlag("gads:signals:listening:enabled", false);
    public static final StringFlag LISTENING_LIST = new StringFlag("gads:signals:listening:list", "{}");
    /**
     * Volatile so a flag read on any thread sees the preferences once initialize has stored them.
     */
    static volatile SharedPreferences source;

    private AdFlags() {
    }

    public static void initialize(Context context) {
        source = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
