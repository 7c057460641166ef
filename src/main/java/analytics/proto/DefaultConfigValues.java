package analytics.proto;

/**
 * Default values of the config flag group: the flag is off.
 */
public final class DefaultConfigValues implements ConfigValues {
    @Override
    public Object value() {
        // Boolean.FALSE, so the flag stays off with these defaults.
        return Boolean.FALSE;
    }
}
