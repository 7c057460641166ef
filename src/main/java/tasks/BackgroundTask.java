/*
 * Holds one outcome, a result or an exception, plus continuation steps, all guarded by the task's
 * lock. A continuation added before finish is queued and started by the finishing thread; one
 * added afterwards starts at once on the caller's thread. Each continuation gets a new task that
 * finishes with whatever the continuation returns or throws.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import concurrency.Token;

/**
 * A job run on an executor, with continuations that run once it has finished.
 */
public final class BackgroundTask<T> {

    public interface Continuation<T, R> {
        R then(BackgroundTask<T> task) throws Exception;
    }

    private final List<Runnable> continuations = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    public static <T> BackgroundTask<T> run(Callable<T> job, Executor executor, Token token) {
        BackgroundTask<T> task = new BackgroundTask<>();
        executor.execute(() -> {
            try {
                task.finish(job.call(), null);
            } catch (Exception e) {
                task.finish(null, e);
            }
        });
        return task;
    }

    /** Runs the continuation on the executor once this task has finished. */
    public <R> BackgroundTask<R> thenOn(Continuation<? super T, R> continuation, Executor executor) {
        BackgroundTask<R> next = new BackgroundTask<>();
        Runnable step = () -> executor.execute(() -> {
            try {
                // The cast only drops the wildcard so this task can be passed; the continuation
                // reads the result or error itself.
                next.finish(((Continuation<T, R>) (Continuation) continuation).then(this), null);
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        // Checked and queued under the lock, so a finish running at the same time cannot miss the
        // step.
        synchronized (this) {
            if (!done) {
                continuations.add(step);
                return next;
            }
        }
        step.run();
        return next;
    }

    /** Runs the continuation on the thread that finishes this task. */
    public <R> BackgroundTask<R> then(Continuation<? super T, R> continuation) {
        return thenOn(continuation, Runnable::run);
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }

    private void finish(T result, Exception error) {
        List<Runnable> pending;
        synchronized (this) {
            this.result = result;
            this.error = error;
            this.done = true;
            pending = new ArrayList<>(continuations);
            continuations.clear();
        }
        for (Runnable step : pending) {
            // Run after the lock is released, so slow steps do not keep other threads waiting on
            // this task.
            step.run();
        }
    }
}
