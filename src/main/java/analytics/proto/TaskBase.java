package analytics.proto;

/**
 * A call to the measurement service, stamped with the time the task was made. Its host runs it and
 * calls {@link #onFailure()} when the call cannot be made.
 */
public abstract class TaskBase implements Runnable {
    public final long timestamp;
    public final boolean reportFailure;

    protected TaskBase(MeasurementHost host, boolean reportFailure) {
        // Stamped when the task is made, not when it runs, so time spent waiting to run does not
        // change it.
        this.timestamp = System.currentTimeMillis();
        this.reportFailure = reportFailure;
    }

    @Override
    public abstract void run();

    /**
     * Does nothing by default; subclasses override it to react when the call cannot be made.
     */
    public void onFailure() {
    }
}
