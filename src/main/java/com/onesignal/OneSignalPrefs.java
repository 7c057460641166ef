package com.onesignal;

import android.content.Context;

import java.util.Set;

/**
 * The push service's preferences, kept in the app's shared preferences.
 */
public final class OneSignalPrefs {
    /** The preferences file. */
    public static final String PREFS_ONESIGNAL = "OneSignal";

    /** Saves a string set. */
    public static void saveStringSet(String file, String key, Set value) {
        // apply writes asynchronously and reports no failure. OneSignal.appContext must already be
        // set.
        OneSignal.appContext.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putStringSet(key, value).apply();
    }
}
