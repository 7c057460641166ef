package app.analytics;

/**
 * Reads config flags: the per-app value from the store where there is one, else the flag's
 * default.
 */
public final class Config {
    public ConfigSource store;

    public final Object get(String appId, ConfigRegistry.Flag flag) {
        // With no app id or no store, no override is looked up and the flag's default applies.
        String override = (appId == null || store == null) ? null : store.getConfigString(appId, flag.name);
        return flag.get(override);
    }

    public final long getLong(String appId, ConfigRegistry.Flag flag) {
        // The cast throws if the flag's value is not a Number, for example a Boolean default.
        return ((Number) get(appId, flag)).longValue();
    }

    public final int getInt(String appId, ConfigRegistry.Flag flag) {
        return ((Number) get(appId, flag)).intValue();
    }

    public final boolean isEnabled(String appId, ConfigRegistry.Flag flag) {
        return Boolean.TRUE.equals(get(appId, flag));
    }
}
