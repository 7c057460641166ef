/*
 * Each get call builds a new SessionMonitorHandle from a time source taken from the factory and a
 * monitor taken from the provider.
 */
package app.ads;

public final class MonitorHandleFactory implements ValueFactory {
    public final ValueFactory timeSourceFactory;
    public final ValueProvider monitorProvider;

    public MonitorHandleFactory(ValueFactory timeSourceFactory, ValueProvider monitorProvider) {
        this.timeSourceFactory = timeSourceFactory;
        this.monitorProvider = monitorProvider;
    }

    @Override
    public Object get() {
        // Both casts throw ClassCastException if a source yields the wrong type.
        return new SessionMonitorHandle((timing.TimeSource) timeSourceFactory.get(), (SessionMonitor) monitorProvider.get());
    }
}
