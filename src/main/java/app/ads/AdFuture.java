package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future that runs listeners when it completes.
 */
public interface AdFuture extends Future {
    /**
     * The listener runs on the executor once the future completes, or at once if it already has.
     */
    void addListener(Runnable listener, Executor executor);
}
