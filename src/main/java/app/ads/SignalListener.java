package app.ads;

import java.util.HashMap;

/**
 * Listens on a registry for the signals of its map: signal name to the set of values wanted.
 */
public final class SignalListener {
    public final SignalRegistry registry;
    /**
     * A raw map, so the compiler checks neither its key type nor its value type.
     */
    public final HashMap signalValues;

    public SignalListener(SignalRegistry registry, HashMap signalValues) {
        this.registry = registry;
        this.signalValues = signalValues;
    }
}
