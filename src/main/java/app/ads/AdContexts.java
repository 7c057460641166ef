package app.ads;

import android.content.Context;

public final class AdContexts {
    private AdContexts() {
    }

    /** The context an ads client binds with: the application's, where there is one. */
    public static Context wrap(Context context) {
        Context application = context.getApplicationContext();
        // Keeping the application context avoids holding an activity alive. The given context is
        // used when there is no application context.
        return application != null ? application : context;
    }
}
