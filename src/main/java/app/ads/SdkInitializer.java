package app.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Mobile Ads initialisation: keeps each adapter's status; its completion fails when the time-out
 * task runs before initialisation is done. Guarded by its own lock.
 */
public final class SdkInitializer {
    public final AdapterMonitor adapterMonitor = new AdapterMonitor();
    public final InitLogger initLogger = new InitLogger();
    public final FutureWrapper completion = new FutureWrapper();
    /**
     * A plain HashMap guarded by this object's lock; touch it only inside synchronized code.
     */
    public final Map<String, AdapterStatus> statuses = new HashMap<>();
    /**
     * completed and startTimeMs are plain fields, so access them while holding this object's lock.
     */
    public boolean completed;
    public long startTimeMs;

    public static final class AdapterStatus {
        public final boolean ready;
        public final String description;
        public final int latencyMs;

        public AdapterStatus(boolean ready, String description, int latencyMs) {
            this.ready = ready;
            this.description = description;
            this.latencyMs = latencyMs;
        }
    }

    public synchronized void updateAdapterStatus(String adapter, boolean ready, String description, int latencyMs) {
        // A later status for the same adapter replaces the earlier one.
        statuses.put(adapter, new AdapterStatus(ready, description, latencyMs));
    }
}
