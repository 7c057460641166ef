/*
 * Records the session start time from its time source, but only the first time start runs.
 */
package app.ads;

import com.google.android.gms.ads.internal.util.zzg;

/**
 * Tracks the current ads session: start records when it began.
 */
public final class SessionMonitor {
    public final timing.TimeSource timeSource;
    public final zzg preferences;
    public final ServiceState serviceState;
    /**
     * A value of -1 means start has not run yet. Any value of zero or more means start has already
     * run.
     */
    public long sessionStartMs = -1;

    public SessionMonitor(timing.TimeSource timeSource, zzg preferences, ServiceState serviceState) {
        this.timeSource = timeSource;
        this.preferences = preferences;
        this.serviceState = serviceState;
    }

    /**
     * Synchronized so that two racing calls cannot both set the time. Later calls leave the time
     * unchanged.
     */
    public synchronized void start() {
        if (sessionStartMs < 0) {
            sessionStartMs = timeSource.now();
        }
    }
}
