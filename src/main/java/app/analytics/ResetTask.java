/*
 * Deferred step that sends the given screen's event at the stored timestamp, with the boolean
 * argument false. It then clears the service's pendingEvent. Finally it queues a
 * BackgroundRunnable, with the argument 4, on the analytics service.
 */
package app.analytics;

import app.ads.BackgroundRunnable;

public final class ResetTask implements Runnable {
    public final EventService service;
    public final ScreenInfo screen;
    public final long timestamp;

    public ResetTask(EventService eventService, ScreenInfo screenInfo, long timestamp) {
        this.service = eventService;
        this.screen = screenInfo;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.sendEvent(this.screen, false, this.timestamp);
        // Cleared only after the send, so the pending event stays set while it is being sent.
        this.service.pendingEvent = null;
        AnalyticsService analyticsService = this.service.appComponents.getAnalyticsService();
        analyticsService.pauseTasks();
        // Runs after pauseTasks and before the BackgroundRunnable is queued, so the runnable only
        // goes in once the check has passed.
        analyticsService.checkInitialized();
        analyticsService.execute(new BackgroundRunnable(analyticsService, null, 4));
    }
}
