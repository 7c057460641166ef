/*
 * Each get call builds a new SignalRegistry from the context factory's value and a fresh handle
 * from handleFactory.
 */
package app.ads;

import android.content.Context;

public final class SignalRegistryFactory implements ValueFactory {
    public final ValueFactory contextFactory;
    public final MonitorHandleFactory handleFactory;

    /**
     * The variant argument is not kept.
     */
    public SignalRegistryFactory(ValueFactory contextFactory, MonitorHandleFactory handleFactory, int variant) {
        this.contextFactory = contextFactory;
        this.handleFactory = handleFactory;
    }

    @Override
    public Object get() {
        return new SignalRegistry((Context) contextFactory.get(), (SessionMonitorHandle) handleFactory.get());
    }
}
