package app.ads;

import android.content.Context;

/**
 * The measurement runtime of the ads SDK, holding the application context once activated.
 */
public final class AdsRuntime {
    public static AdsRuntime instance;
    public final Context context;

    private AdsRuntime(Context context) {
        this.context = context;
    }

    public static synchronized void activate(Context context) {
        if (instance == null) {
            // Only the first activation counts; later calls and their contexts are ignored.
            instance = new AdsRuntime(context.getApplicationContext());
        }
    }
}
