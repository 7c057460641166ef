package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The signals the ads SDK listens for, and the listeners told about them. Guarded by its own lock.
 */
public final class SignalRegistry {
    public final Context context;
    public final SessionMonitorHandle monitorHandle;
    /**
     * A LinkedHashSet keeps signals in the order they were registered and drops repeats, so a
     * second register of a signal keeps its first position.
     */
    public final Set<String> signals = new LinkedHashSet<>();
    public final List<SignalListener> listeners = new ArrayList<>();

    public SignalRegistry(Context context, SessionMonitorHandle monitorHandle) {
        this.context = context;
        this.monitorHandle = monitorHandle;
    }

    public synchronized void register(String signal) {
        signals.add(signal);
    }
}
