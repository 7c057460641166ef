package analytics.proto;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler that delayed analytics work is posted to.
 */
public final class AnalyticsHandler extends Handler {
    /**
     * Work posted here runs on the given looper's thread, not the caller's.
     */
    public AnalyticsHandler(Looper looper) {
        super(looper);
    }
}
