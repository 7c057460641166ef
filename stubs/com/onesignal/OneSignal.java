// Stand-in for the OneSignal push SDK's entry (the push service is not rebuilt): it keeps the
// application context and the app id it is started with.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static Context appContext;
    public static String appId;

    /** Starts with the application's context. */
    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Sets the app id. */
    public static void setAppId(String id) {
        appId = id;
    }
}
