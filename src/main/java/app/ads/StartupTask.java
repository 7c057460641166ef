package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzg;

/**
 * The ads start-up work: once started, it loads the ads preferences for the app's context.
 */
public final class StartupTask {
    public final Context context;
    public final zzg preferences;
    public final ServiceState serviceState;
    public boolean started;

    public StartupTask(Context context, zzg preferences, ServiceState serviceState) {
        this.context = context;
        this.preferences = preferences;
        this.serviceState = serviceState;
    }

    /**
     * The started flag is checked and set under the lock, so zzr runs at most once per task even
     * when several threads call start.
     */
    public synchronized void start() {
        if (!started) {
            started = true;
            preferences.zzr(context);
        }
    }
}
