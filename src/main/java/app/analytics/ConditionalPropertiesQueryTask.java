package app.analytics;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks the upload side for the conditional properties of an origin and name; the answer goes
 * into the reference, and a caller waiting on it is woken.
 */
public final class ConditionalPropertiesQueryTask implements Runnable {
    public final AnalyticsService service;
    public final AtomicReference result;
    public final String origin;
    public final String name;
    public final AppIdentity identity;

    public ConditionalPropertiesQueryTask(AnalyticsService service, AtomicReference result, String origin, String name, AppIdentity identity) {
        this.service = service;
        this.result = result;
        this.origin = origin;
        this.name = name;
        this.identity = identity;
    }

    @Override
    public final void run() {
        // The value is set and the notify sent under the reference's monitor, so a waiter
        // synchronized on it sees the value when woken.
        synchronized (result) {
            try {
                UploadClient client = service.uploadClient;
                if (client == null) {
                    service.appComponents.logger().errorLogger.log("Failed to get conditional properties; not connected to service", origin, name);
                    // Without a client the answer is an empty list, never null.
                    result.set(Collections.emptyList());
                } else {
                    result.set(client.getConditionalProperties(origin, name, identity));
                }
            } finally {
                // In finally, so a waiter still wakes if getConditionalProperties throws. The
                // reference then keeps its earlier value; notify wakes one waiter only.
                result.notify();
            }
        }
    }
}
