/*
 * Deferred screen transition from one ScreenInfo to another. It passes both screens, the timestamp
 * and the isAutomatic flag to EventService.dispatch.
 */
package app.analytics;

public final class ScreenTransitionTask implements Runnable {
    public final EventService service;
    public final ScreenInfo from;
    public final ScreenInfo to;
    public final long timestamp;
    public final boolean isAutomatic;

    public ScreenTransitionTask(EventService eventService, ScreenInfo from, ScreenInfo to, long timestamp, boolean isAutomatic) {
        this.service = eventService;
        this.from = from;
        this.to = to;
        this.timestamp = timestamp;
        this.isAutomatic = isAutomatic;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Passes null as the event, unlike ScreenViewTask, which supplies a built screen_view
        // event.
        this.service.dispatch(this.from, this.to, this.timestamp, this.isAutomatic, null);
    }
}
