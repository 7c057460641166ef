/*
 * Deferred screen view. run strips the screen name and class from the caller's parameters. It then
 * builds a "screen_view" event from the remaining parameters and dispatches it as an automatic
 * transition between the two screens.
 */
package app.analytics;

import android.os.Bundle;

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
        // Removes the keys from the same Bundle passed to the constructor, so the caller's bundle
        // loses them too.
        this.params.remove("screen_name");
        this.params.remove("screen_class");
        // The built event goes out with isAutomatic true, alongside both screens and the stored
        // timestamp.
        this.service.dispatch(this.previousScreen, this.currentScreen, this.timestamp, true, this.service.appComponents.getEventDispatcher().createEvent(null, "screen_view", this.params, null, false));
    }
}
