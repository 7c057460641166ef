package app.ads;

import android.os.Handler;

import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;
import java.util.Map;

/**
 * Mobile Ads initialisation: keeps each adapter's status; completes when initialisation is done,
 * or fails when the time-out posted by start comes first. Guarded by its own lock.
 */
public final class SdkInitializer {
    public static final int TIMEOUT_TASK = 3;
    public final AdapterMonitor adapterMonitor = new AdapterMonitor();
    public final InitLogger initLogger = new InitLogger();
    public final FutureWrapper completion = new FutureWrapper();
    public final Map<String, AdapterStatus> statuses = new HashMap<>();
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

    public synchronized void start(Handler handler, long timeoutMs) {
        startTimeMs = zzt.zzB().now();
        handler.postDelayed(new DeferredTask(this, TIMEOUT_TASK), timeoutMs);
    }

    public synchronized void complete() {
        if (!completed) {
            completed = true;
            completion.set(new HashMap<>(statuses));
        }
    }

    public synchronized void updateAdapterStatus(String adapter, boolean ready, String description, int latencyMs) {
        statuses.put(adapter, new AdapterStatus(ready, description, latencyMs));
    }
}
