package analytics.proto;

import java.util.Objects;

import app.analytics.ConfigRegistry;

/** The feature flag group: init() makes sure its flags are defined before one is read. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static void init() {
        // Throws NullPointerException while ConfigRegistry.configHolder is still null.
        Objects.requireNonNull(ConfigRegistry.configHolder);
    }
}
