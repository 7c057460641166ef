/*
 * Immutable pair of a time source and a SessionMonitor. MonitorHandleFactory builds it.
 */
package app.ads;

public final class SessionMonitorHandle {
    public final timing.TimeSource timeSource;
    public final SessionMonitor monitor;

    public SessionMonitorHandle(timing.TimeSource timeSource, SessionMonitor monitor) {
        this.timeSource = timeSource;
        this.monitor = monitor;
    }
}
