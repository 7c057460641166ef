/*
 * Builds a fresh StartupTask on every get, asking the context, preferences and service-state
 * factories for their values each time, so nothing is cached between calls.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzg;

/**
 * Builds the StartupTask from the context, preferences and service state.
 */
public final class StartupTaskFactory implements ValueFactory {
    public final ValueFactory contextFactory;
    public final ValueFactory preferencesFactory;
    public final ValueFactory serviceStateFactory;

    public StartupTaskFactory(ValueFactory contextFactory, ValueFactory preferencesFactory, ValueFactory serviceStateFactory, int variant) {
        this.contextFactory = contextFactory;
        this.preferencesFactory = preferencesFactory;
        this.serviceStateFactory = serviceStateFactory;
    }

    @Override
    public Object get() {
        // Each factory's result is cast to the constructor's type; a factory yielding another type
        // fails here with ClassCastException.
        return new StartupTask((Context) contextFactory.get(), (zzg) preferencesFactory.get(), (ServiceState) serviceStateFactory.get());
    }
}
