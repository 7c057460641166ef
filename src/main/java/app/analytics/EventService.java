package app.analytics;

import android.os.Bundle;

/**
 * Tracks the current screen and logs screen transitions through the analytics service.
 */
public final class EventService extends InitializableComponent {
    public ScreenInfo previousScreen;
    public ScreenInfo currentScreen;
    public long transitionTime;
    public Event pendingEvent;

    public EventService(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final boolean isInitNeeded() {
        return false;
    }

    /**
     * Records the transition; its event, when there is one, is sent for upload with the new
     * screen's name and class.
     */
    public final void dispatch(ScreenInfo from, ScreenInfo to, long timestamp, boolean automatic, Event event) {
        pauseTasks();
        previousScreen = from;
        currentScreen = to;
        transitionTime = timestamp;
        if (event != null) {
            // The event's own bundle is changed in place, and any existing screen_name and
            // screen_class are overwritten.
            event.params.bundle.putString("screen_name", to.name);
            event.params.bundle.putString("screen_class", to.className);
            send(event);
        }
    }

    /**
     * Sends the engagement event of a screen that ends, with the time spent on it since its
     * transition.
     */
    public final void sendEvent(ScreenInfo screen, boolean automatic, long timestamp) {
        pauseTasks();
        // A null screen sends nothing and leaves pendingEvent as it was.
        if (screen == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("screen_name", screen.name);
        params.putString("screen_class", screen.className);
        // Clamped at 0, so a timestamp before the transition gives 0, not a negative time.
        // Example: 5000 - 7000 gives 0.
        params.putLong("engagement_time_msec", Math.max(0L, timestamp - transitionTime));
        pendingEvent = appComponents.getEventDispatcher().createEvent(null, "user_engagement", params, automatic ? "auto" : "app", timestamp, false);
        send(pendingEvent);
    }

    public final void send(Event event) {
        AnalyticsService service = appComponents.getAnalyticsService();
        // Each send takes the identity at call time and queues the upload on the service.
        service.execute(new EventUploadTask(service, service.getIdentity(false), false, event));
    }
}
