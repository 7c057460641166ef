/*
 * A provider whose get answers the application context of the wrapped context, looked up again on
 * each call rather than stored.
 */
package app.ads;

import android.content.Context;

/**
 * Provides the application context.
 */
public final class ContextFactory implements ValueProvider {
    public final Context context;

    public ContextFactory(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context.getApplicationContext();
    }

    @Override
    public Object get() {
        return getContext();
    }
}
