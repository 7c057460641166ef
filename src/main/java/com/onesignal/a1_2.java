package com.onesignal;

import android.content.Context;

import java.util.Set;

/**
 * The push service's preferences, kept in the app's shared preferences.
 */
public final class a1_2 {
    /** The preferences file. */
    public static final String aux = "OneSignal";

    /** Saves a string set. */
    public static void AUK(String file, String key, Set value) {
        m0_2.appContext.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putStringSet(key, value).apply();
    }
}
