/*
 * Lazily created singleton that sends work to its TaskHandlers, either through the static
 * mainExecutor or by posting to a main-looper handler it builds on first use. Both paths read the
 * taskRunner field at call time. Every ContentBody member it inherits throws AbstractMethodError.
 */
package app.text;

import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import media.ContentType;
import stream.BufferedDataSink;

public final class TaskDispatcher extends ContentBody {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile TaskDispatcher instance;
    public TaskHandlers defaultHandlers;
    /**
     * Both fields start out pointing to the same TaskHandlers object.
     */
    public TaskHandlers taskRunner = defaultHandlers = new TaskHandlers();
    public static final Executor mainExecutor = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            // Looks up the singleton and its current taskRunner on every call, so a replaced
            // taskRunner takes effect for later tasks.
            TaskDispatcher.getInstance().taskRunner.executor.execute(runnable);
        }
    };

    public static TaskDispatcher getInstance() {
        if (instance != null) {
            return instance;
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        synchronized (TaskDispatcher.class) {
            if (instance == null) {
                instance = new TaskDispatcher();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        // Fails fast with a NullPointerException when taskRunner is null, though the answer itself
        // depends only on the current thread.
        Objects.requireNonNull(taskRunner);
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMain(Runnable runnable) {
        // Taken into a local so the check, creation and post all use one TaskHandlers even if the
        // field changes meanwhile.
        TaskHandlers runner = taskRunner;
        // Lazily create the main-thread handler, guarded by double-checked locking
        if (runner.handler == null) {
            synchronized (runner.lock) {
                if (runner.handler == null) {
                    runner.handler = TaskHandlers.createHandler(Looper.getMainLooper());
                }
            }
        }
        // The runnable runs later on the main thread, never inline, even when called from the main
        // thread.
        runner.handler.post(runnable);
    }

    // The content operations below are not supported by this dispatcher.
    @Override
    public ContentType contentType() {
        // Each inherited content operation throws AbstractMethodError when called.
        throw new AbstractMethodError();
    }

    @Override
    public long contentLength() {
        throw new AbstractMethodError();
    }

    @Override
    public void writeTo(BufferedDataSink bufferedSink) {
        throw new AbstractMethodError();
    }

    @Override
    public View findViewById(int id) {
        throw new AbstractMethodError();
    }

    @Override
    public void setTypeface(Typeface tf, boolean isBold) {
        throw new AbstractMethodError();
    }

    @Override
    public boolean isDuplex() {
        throw new AbstractMethodError();
    }

    @Override
    public Path createPath(float startX, float startY, float endX, float endY) {
        throw new AbstractMethodError();
    }

    @Override
    public void setFlags(int flags) {
        throw new AbstractMethodError();
    }

    @Override
    public boolean sameItems(List old, List now) {
        throw new AbstractMethodError();
    }

    @Override
    public void addSuppressed(Throwable error, Throwable suppressed) {
        throw new AbstractMethodError();
    }

    @Override
    public void flush() {
        throw new AbstractMethodError();
    }
}
