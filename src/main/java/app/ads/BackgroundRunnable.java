package app.ads;

import app.analytics.AnalyticsService;
import app.analytics.ScreenInfo;

/**
 * Kind-dispatched runnable on the analytics service. Kind 4: reports the given screen (null: no
 * screen) as the current one.
 */
public final class BackgroundRunnable implements Runnable {
    public final AnalyticsService service;
    public final Object arg;
    public final int kind;

    public BackgroundRunnable(AnalyticsService service, Object arg, int kind) {
        this.service = service;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            // A null arg stores null; an arg of another type makes the cast throw
            // ClassCastException.
            service.reportedScreen = (ScreenInfo) arg;
            service.finishUpload();
        }
    }
}
