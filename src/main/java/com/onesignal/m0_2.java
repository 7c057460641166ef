package com.onesignal;

import android.content.Context;

/**
 * The push service's entry: it keeps the application context and the app id it is started with.
 */
public final class m0_2 {
    public static Context appContext;
    public static String appId;

    /** Starts with the application's context. */
    public static void NUP(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Sets the app id. */
    public static void coI2(String id) {
        appId = id;
    }
}
