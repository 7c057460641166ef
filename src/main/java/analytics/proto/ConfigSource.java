package analytics.proto;

/**
 * Access to the config flag group's current values, held by {@link LazySingleton}.
 */
public final class ConfigSource {
    public static final ConfigSource shared = new ConfigSource();

    public ConfigValues current() {
        // The cast fails if the singleton holds anything other than ConfigValues.
        return (ConfigValues) LazySingleton.INSTANCE.get();
    }
}
