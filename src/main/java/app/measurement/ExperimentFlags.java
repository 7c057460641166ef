package app.measurement;

import java.util.Objects;

import app.analytics.ConfigRegistry;

/** The experiment flag group: load() makes sure its flags are defined before one is read. */
public final class ExperimentFlags {
    private ExperimentFlags() {
    }

    public static void load() {
        // Throws NullPointerException when no config holder is registered yet.
        Objects.requireNonNull(ConfigRegistry.configHolder);
    }
}
