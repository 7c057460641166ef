package app.analytics;

import android.content.Context;

/**
 * What the upload side is started with.
 */
public final class StartupParams {
    public final Context context;

    /**
     * Holds the context as given for the upload side's start-up.
     */
    public StartupParams(Context context) {
        this.context = context;
    }
}
