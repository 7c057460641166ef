package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records the adapters that failed to initialise, with the reason.
 */
public final class AdapterMonitor {
    public final Map<String, String> failures = new LinkedHashMap<>();

    public synchronized void onAdapterFailed(String adapter, String reason) {
        // A repeated failure replaces the reason, but the adapter keeps its first position in
        // iteration order.
        failures.put(adapter, reason);
    }
}
