package app.analytics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The analytics worker: one thread that runs the posted work in order. Worker code checks that it
 * runs there with pause/prepare, and callers that wait on the worker check the opposite with
 * drain.
 */
public final class AppController extends InitializableComponent {
    public HandlerThread thread;
    public Handler handler;

    public AppController(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final boolean isInitNeeded() {
        return true;
    }

    /**
     * Starts the worker thread, which reports what it does not catch to the error log.
     */
    @Override
    public final void onInitialized() {
        HandlerThread worker = new HandlerThread("Measurement Worker");
        // Set before start, so failures in the very first task are reported too.
        worker.setUncaughtExceptionHandler(new CrashReporter(this, worker.getName()));
        worker.start();
        thread = worker;
        // getLooper waits until the new thread has prepared its looper, so the handler is never
        // built on a null looper.
        handler = new Handler(worker.getLooper());
    }

    public final void enqueue(Runnable runnable) {
        checkInitialized();
        // post returns false once the looper has quit; the task is then logged and dropped, not
        // run.
        if (!handler.post(runnable)) {
            appComponents.logger().warnLoggerNoTrace.log("Worker stopped; task dropped");
        }
    }

    public final boolean isWorkerThread() {
        // False before initialization, because handler is still null.
        return handler != null && handler.getLooper() == Looper.myLooper();
    }

    public final void prepare() {
        if (!isWorkerThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final void pause() {
        prepare();
    }

    public final void drain() {
        if (isWorkerThread()) {
            throw new IllegalStateException("Call not expected from worker thread");
        }
    }
}
