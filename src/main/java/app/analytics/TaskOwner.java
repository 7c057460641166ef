package app.analytics;

/**
 * Owner of a TaskHolder: receives, on the worker, the delay and start time its delayed task
 * captured.
 */
public final class TaskOwner extends ComponentHolder {
    public long delayMillis;
    public long startTime;

    public TaskOwner(AppContext appContext) {
        super(appContext);
    }

    public final void onDelay(long delayMillis, long startTime) {
        // The two fields are not volatile, so they are meant to be read on the worker that calls
        // this.
        pauseTasks();
        this.delayMillis = delayMillis;
        this.startTime = startTime;
    }
}
