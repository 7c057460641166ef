package app.ads;

import app.analytics.DelayedTask;

/**
 * Kind-dispatched runnable. Kind 6: a DelayedTask's work on the worker; its owner receives the
 * captured delay and start time, and the holder's pending task is cleared.
 */
public final class ScheduledAction implements Runnable {
    public final Object target;
    public final int kind;

    public ScheduledAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every other kind does nothing here.
        if (kind == 6) {
            DelayedTask task = (DelayedTask) target;
            // pendingTask is cleared only if it is still this task, so a newer task stays pending.
            if (task.owner.pendingTask == task) {
                task.owner.pendingTask = null;
            }
            task.owner.owner.onDelay(task.delayMillis, task.startTime);
        }
    }
}
