/*
 * Deferred step that, when run, does no work itself. Instead it queues a ScheduledAction wrapping
 * this task, with the argument 6, on the task executor reached through owner.owner.appComponents.
 */
package app.analytics;

import app.ads.ScheduledAction;

public final class DelayedTask implements Runnable {
    public final TaskHolder owner;
    public final long delayMillis;
    public final long startTime;

    public DelayedTask(TaskHolder owner, long delayMillis, long startTime) {
        this.owner = owner;
        this.delayMillis = delayMillis;
        this.startTime = startTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        owner.owner.appComponents.taskExecutor().enqueue(new ScheduledAction(this, 6));
    }
}
