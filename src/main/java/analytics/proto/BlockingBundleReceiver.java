package analytics.proto;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Receives one result bundle from the measurement service and hands it to a waiting caller; a
 * null result means the call failed.
 */
public class BlockingBundleReceiver {
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * volatile so the waiting thread sees the result written by the callback thread.
     */
    private volatile Bundle result;

    public void onResult(Bundle result) {
        this.result = result;
        done.countDown();
    }

    /** Waits up to the given time for the result; null when it failed or did not come. */
    public Bundle getResult(long timeoutMillis) {
        try {
            // The await result is ignored: after a timeout whatever result is set, often null, is
            // returned.
            done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it.
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
