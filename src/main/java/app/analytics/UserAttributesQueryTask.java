package app.analytics;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks the upload side for the app's user attributes of an origin and name prefix, internal ones
 * only when the flag is set; the answer goes into the reference, and a waiting caller is woken.
 */
public final class UserAttributesQueryTask implements Runnable {
    public final AnalyticsService service;
    public final AtomicReference result;
    public final String origin;
    public final String prefix;
    public final AppIdentity identity;
    public final boolean includeInternal;

    public UserAttributesQueryTask(AnalyticsService service, AtomicReference result, String origin, String prefix, AppIdentity identity, boolean includeInternal) {
        this.service = service;
        this.result = result;
        this.origin = origin;
        this.prefix = prefix;
        this.identity = identity;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void run() {
        // The caller waits on this same reference; notify needs its lock, so it is held for the
        // whole run.
        synchronized (result) {
            try {
                UploadClient client = service.uploadClient;
                if (client == null) {
                    service.appComponents.logger().errorLogger.log("Failed to get user properties; not connected to service", origin, prefix);
                    // Without a client the answer is an empty list, not null, so the caller can
                    // iterate it either way.
                    result.set(Collections.emptyList());
                } else {
                    result.set(client.getUserAttributes(origin, prefix, includeInternal, identity));
                }
            } finally {
                // In finally so the caller is woken even if the query throws; the reference then
                // keeps its earlier value.
                result.notify();
            }
        }
    }
}
