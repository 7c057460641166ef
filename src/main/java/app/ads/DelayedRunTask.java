package app.ads;

import android.os.Looper;

import app.analytics.AppComponents;
import app.analytics.DelayedRunner;

/**
 * Kind-dispatched runnable. Kind 4: a DelayedRunner's due run; on the main looper it is handed to
 * the worker, where the runner's task runs unless the run was cancelled meanwhile.
 */
public final class DelayedRunTask implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public DelayedRunTask(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            DelayedRunner runner = (DelayedRunner) target;
            AppComponents component = (AppComponents) arg;
            // On the main looper the task requeues itself on the worker, so the runner's task is
            // not run on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                component.taskExecutor().enqueue(this);
                return;
            }
            // A zero scheduledAt means the run was cancelled or has already happened. Clearing it
            // before running makes any repeat of this run a no-op.
            boolean due = runner.scheduledAt != 0;
            runner.scheduledAt = 0;
            if (due) {
                runner.runTask();
            }
        }
    }
}
