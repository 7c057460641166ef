package analytics.proto;

import android.content.Context;

/**
 * Holds the context whose content resolver reads the settings.
 */
public final class ContextHolder {
    /**
     * Final, so the context passed in stays for the holder's whole life.
     */
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
