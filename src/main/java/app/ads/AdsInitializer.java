/*
 * Creates and starts, once per process, the ad startup task, a session monitor and a signal
 * registry. Their factories are wired from constant factories around the application context,
 * preferences, time source and service state. getInstance builds the object, stores it, then
 * starts the startup task and the monitor. If the listening flag is on, it next registers the
 * signals from a JSON list and attaches one SignalListener to the registry.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdsInitializer {
    /**
     * Written only by getInstance, while holding the class lock.
     */
    public static AdsInitializer instance;
    public final timing.TimeSource timeSource;
    public final ConstantFactory contextFactory;
    public final ConstantFactory preferencesFactory;
    public final ConstantFactory serviceStateFactory;
    public final ValueProvider startupTaskProvider;
    public final ConstantFactory timeSourceFactory;
    public final ValueProvider monitorProvider;
    public final MonitorHandleFactory monitorHandleFactory;
    public final ValueProvider signalRegistryProvider;

    public AdsInitializer(Context context, timing.TimeSource timeSource, zzg preferences, ServiceState serviceState) {
        this.timeSource = timeSource;
        ValueFactory contextValue = ConstantFactory.of(context);
        this.contextFactory = (ConstantFactory) contextValue;
        ValueFactory preferencesValue = ConstantFactory.of(preferences);
        this.preferencesFactory = (ConstantFactory) preferencesValue;
        ValueFactory serviceStateValue = ConstantFactory.of(serviceState);
        this.serviceStateFactory = (ConstantFactory) serviceStateValue;
        this.startupTaskProvider = CachedProviders.cached(new StartupTaskFactory(contextValue, preferencesValue, serviceStateValue, 0));
        ValueFactory timeSourceValue = ConstantFactory.of(timeSource);
        this.timeSourceFactory = (ConstantFactory) timeSourceValue;
        this.monitorProvider = CachedProviders.cached(new SessionMonitorFactory(timeSourceValue, preferencesValue, serviceStateValue, 0));
        // The handle factory and the registry factory both draw the monitor from monitorProvider,
        // the same provider that createMonitorHandle uses.
        this.monitorHandleFactory = new MonitorHandleFactory(timeSourceValue, this.monitorProvider);
        this.signalRegistryProvider = CachedProviders.cached(new SignalRegistryFactory(contextValue, this.monitorHandleFactory, 0));
    }

    /**
     * Synchronized, so concurrent first calls build only one instance. The Context matters only on
     * the first call; later calls return the stored instance and ignore it.
     */
    public static synchronized AdsInitializer getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        Context applicationContext = context.getApplicationContext();
        AdFlags.initialize(applicationContext);
        zzg preferences = zzt.zzo().getPreferences();
        preferences.zzr(applicationContext);
        // The application context and the time source must be non-null before construction.
        Objects.requireNonNull(applicationContext);
        timing.TimeSource timeSource = zzt.zzB();
        Objects.requireNonNull(timeSource);
        ServiceState serviceState = zzt.zzn();
        inject.Checks.checkBuilderRequirement(serviceState, ServiceState.class);
        AdsInitializer created = new AdsInitializer(applicationContext, timeSource, preferences, serviceState);
        // Stored before the task and monitor start. The class lock is reentrant, so a call back
        // into getInstance from them on this thread returns this instance instead of building
        // another.
        instance = created;
        ((StartupTask) created.startupTaskProvider.get()).start();
        instance.createMonitorHandle().monitor.start();
        final SignalRegistry registry = (SignalRegistry) instance.signalRegistryProvider.get();
        // Signal listening is set up only when this flag is true; startup has already happened
        // either way.
        if ((Boolean) zzay.zzc().get(AdFlags.LISTENING_ENABLED)) {
            HashMap signalValues = new HashMap<>();
            JSONObject listening;
            try {
                listening = new JSONObject((String) zzay.zzc().get(AdFlags.LISTENING_LIST));
            } catch (JSONException e) {
                ChunkedLogger.debug("Failed to parse listening list", e);
                // A list that fails to parse leaves the registry with no listening signals or
                // listener, but the instance is still returned fully started.
                return instance;
            }
            Iterator<String> iterator = listening.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                HashSet values = new HashSet<>();
                JSONArray array = listening.optJSONArray(key);
                // Keys whose value is not a JSON array are dropped. For {"a":["x","y"],"b":5} only
                // "a" is kept, with values {x, y}. An empty array still keeps its key, with an
                // empty set.
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        String value = array.optString(i);
                        if (value != null) {
                            values.add(value);
                        }
                    }
                    signalValues.put(key, values);
                }
            }
            // Each kept key is registered with the registry before the listener is added.
            for (String signal : (Set<String>) signalValues.keySet()) {
                registry.register(signal);
            }
            SignalListener signalListener = new SignalListener(registry, signalValues);
            // Locks the registry object itself while appending to its listeners.
            synchronized (registry) {
                registry.listeners.add(signalListener);
            }
        }
        return instance;
    }

    /**
     * Returns a new handle on each call, pairing the stored time source with whatever
     * monitorProvider yields.
     */
    public final SessionMonitorHandle createMonitorHandle() {
        return new SessionMonitorHandle(this.timeSource, (SessionMonitor) this.monitorProvider.get());
    }
}
