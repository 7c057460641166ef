package analytics.proto;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Client of the measurement service: holds the bound service and runs its tasks, one at a time,
 * on its own worker.
 */
public class MeasurementHost {
    public volatile MeasurementService service;
    private final Executor worker;

    public MeasurementHost() {
        this(Executors.newSingleThreadExecutor());
    }

    public MeasurementHost(Executor worker) {
        this.worker = worker;
    }

    public void execute(TaskBase task) {
        worker.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                if (task.reportFailure) {
                    Log.w("MeasurementHost", "Measurement task failed", e);
                }
                task.onFailure();
            }
        });
    }
}
