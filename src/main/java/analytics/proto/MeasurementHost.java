package analytics.proto;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Client of the measurement service: holds the bound service and runs its tasks on the executor
 * it is given.
 */
public class MeasurementHost {
    /**
     * volatile so tasks on the worker see a service set from another thread.
     */
    public volatile MeasurementService service;
    private final Executor worker;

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
