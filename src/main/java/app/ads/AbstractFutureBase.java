/*
 * Single-assignment future: set, setException and cancel all funnel into complete, which records
 * the outcome under the object's lock, wakes blocked get calls and hands queued listeners to their
 * executors outside the lock. get waits on the same monitor, then reports cancellation, failure or
 * value in that order.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed once, by set, setException or cancel; listeners run on their executors when
 * it completes, or at once if it already has.
 */
public abstract class AbstractFutureBase implements AdFuture {
    private boolean done;
    private boolean cancelled;
    private Object value;
    private Throwable failure;
    /**
     * Pairs of listener and executor; set to null once complete has taken them.
     */
    private List<Object[]> listeners = new ArrayList<>();

    protected boolean set(Object value) {
        return complete(value, null, false);
    }

    protected boolean setException(Throwable failure) {
        return complete(null, failure, false);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, null, true);
    }

    private boolean complete(Object value, Throwable failure, boolean cancel) {
        List<Object[]> toRun;
        synchronized (this) {
            // Only the first completion counts; later calls return false and change nothing.
            if (done) {
                return false;
            }
            this.done = true;
            this.value = value;
            this.failure = failure;
            this.cancelled = cancel;
            toRun = listeners;
            // Taking the list under the lock means addListener either queues before this point or
            // sees done and runs the listener itself, so no listener is lost or run twice.
            listeners = null;
            notifyAll();
        }
        // Listeners are dispatched after the lock is released, so threads calling get or isDone
        // are not held up while executors run them.
        for (Object[] listener : toRun) {
            execute((Runnable) listener[0], (Executor) listener[1]);
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        execute(listener, executor);
    }

    private static void execute(Runnable listener, Executor executor) {
        // A failing executor is logged rather than thrown, so the remaining listeners still run
        // and complete still returns true.
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            ChunkedLogger.error("RuntimeException while executing runnable " + listener + " with executor " + executor, e);
        }
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            // Remaining time is recomputed after each wake-up, so spurious wake-ups do not extend
            // the wait: with a 2 s timeout and 0.5 s already spent, the next wait is 1.5 s.
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() throws ExecutionException {
        // Cancellation is checked first; a null value stored by set(null) is returned as is.
        if (cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
