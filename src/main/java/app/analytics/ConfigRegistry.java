/*
 * Declares each config flag as a static Flag that pairs its key with a supplier of its default.
 * Config looks up a per-app string override by that key and passes it, or null, to Flag.get.
 * Flag.get converts the override to the type of the default value.
 */
package app.analytics;

/**
 * The config flags, each with its key and the supplier of its default value.
 */
public final class ConfigRegistry {
    /**
     * Declared before the flags, so static initialization assigns it first.
     */
    public static final ConfigHolder configHolder = new ConfigHolder();

    public static final Flag pathLoggingInterval = new Flag("measurement.path_logging_interval_ms", PathLoggingIntervalSupplier.INSTANCE);
    public static final Flag consentChecks = new Flag("measurement.audience.consent_checks", ConsentChecksSupplier.INSTANCE);
    public static final Flag SESSION_STITCHING_ENABLED = new Flag("measurement.session_stitching", SessionStitchingSupplier.INSTANCE);
    public static final Flag APP_ID_ALLOWLIST = new Flag("measurement.session_stitching.app_allowed", AppAllowedSupplier.INSTANCE);
    public static final Flag MAX_FILTER_VALUES = new Flag("measurement.audience.max_filter_values", MaxFilterValuesSupplier.INSTANCE);
    public static final Flag ETAG_ENABLED = new Flag("measurement.config.etag", ConfigEtagSupplier.INSTANCE);
    public static final Flag SESSION_FINISH_FLAG = new Flag("measurement.session.finish", SessionFinishSupplier.INSTANCE);

    private ConfigRegistry() {
    }

    /**
     * One flag: a string override is read as the type of the default value, and an override that
     * does not parse gives the default.
     */
    public static final class Flag {
        public final String name;
        public final ValueSupplier defaultValue;

        public Flag(String name, ValueSupplier defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        /**
         * The supplier is called on every lookup, even when there is an override, because the type
         * of its value chooses the parse. Example: with an Integer default, the override "12"
         * gives 12.
         */
        public final Object get(String override) {
            Object value = defaultValue.getValue();
            if (override == null) {
                return value;
            }
            try {
                if (value instanceof Boolean) {
                    // parseBoolean never throws: any text other than a case-insensitive "true"
                    // gives false, not the default.
                    return Boolean.parseBoolean(override);
                }
                if (value instanceof Integer) {
                    return Integer.parseInt(override);
                }
                if (value instanceof Long) {
                    return Long.parseLong(override);
                }
                // For a default of any other type, such as String, the override text is returned
                // unchanged.
                return override;
            } catch (NumberFormatException e) {
                return value;
            }
        }
    }
}
