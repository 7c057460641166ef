package app.analytics;

import android.os.Bundle;

/**
 * Logs a screen_view event for a transition between two screens, carrying the caller's extra
 * parameters.
 */
public final class ScreenViewTask implements Runnable {
    public final EventService service;
    public final Bundle params;
    public final ScreenInfo previousScreen;
    public final ScreenInfo currentScreen;
    public final long timestamp;

    public ScreenViewTask(EventService eventService, Bundle bundle, ScreenInfo previousScreen, ScreenInfo currentScreen, long timestamp) {
        this.service = eventService;
        this.params = bundle;
        this.previousScreen = previousScreen;
        this.currentScreen = currentScreen;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventService eventService = this.service;
        Bundle bundle = this.params;
        ScreenInfo previousScreen = this.previousScreen;
        ScreenInfo currentScreen = this.currentScreen;
        long timestamp = this.timestamp;
        // These keys are removed so caller-supplied values do not reach the screen_view event
        // built below.
        bundle.remove("screen_name");
        bundle.remove("screen_class");
        eventService.dispatch(previousScreen, currentScreen, timestamp, true, eventService.appComponents.getEventDispatcher().createEvent(null, "screen_view", bundle, null, false));
    }
}
