/*
 * Factory whose get builds a new SessionMonitor on each call. It pulls a time source, then
 * preferences, then service state from three factories, in that order.
 */
package app.ads;

import com.google.android.gms.ads.internal.util.zzg;

/**
 * Builds the SessionMonitor from the clock, preferences and service state.
 */
public final class SessionMonitorFactory implements ValueFactory {
    public final ValueFactory timeSourceFactory;
    public final ValueFactory preferencesFactory;
    public final ValueFactory serviceStateFactory;

    /**
     * The variant argument is not kept.
     */
    public SessionMonitorFactory(ValueFactory timeSourceFactory, ValueFactory preferencesFactory, ValueFactory serviceStateFactory, int variant) {
        this.timeSourceFactory = timeSourceFactory;
        this.preferencesFactory = preferencesFactory;
        this.serviceStateFactory = serviceStateFactory;
    }

    @Override
    public Object get() {
        // Each call returns a separate monitor with its own start time, so callers who need one
        // shared session must keep the result.
        return new SessionMonitor((timing.TimeSource) timeSourceFactory.get(), (zzg) preferencesFactory.get(), (ServiceState) serviceStateFactory.get());
    }
}
