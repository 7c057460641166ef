package app.text;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** A pool of four background threads, and the main-thread handler that TaskDispatcher makes on first use. */
public class TaskHandlers {

    public final Object lock = new Object();
    public volatile Handler handler;
    private final AtomicInteger threadCount = new AtomicInteger();
    /**
     * Four daemon threads, named task_io_0, task_io_1 and so on. As daemons, they never keep the
     * process alive on their own.
     */
    public final Executor executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "task_io_" + threadCount.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    });

    /** A handler whose messages are not held back by sync barriers. */
    public static Handler createHandler(Looper looper) {
        // Handler.createAsync exists only from Android API 28.
        return Handler.createAsync(looper);
    }
}
