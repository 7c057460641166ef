package app.ads;

/**
 * Times a running trace; pendingValue is reported once, then reset to -1.
 */
public final class Tracing {
    public boolean running;
    public long startTime;
    public long endTime;
    /**
     * -1 means that no value is pending.
     */
    public long pendingValue = -1;
}
