package app.analytics;

/** Event params with the time they were logged. */
public final class TimedParams {
    public final EventParams params;
    public final long timestamp;

    /**
     * The timestamp is stored as given; its unit comes from the caller.
     */
    public TimedParams(EventParams params, long timestamp) {
        this.params = params;
        this.timestamp = timestamp;
    }
}
