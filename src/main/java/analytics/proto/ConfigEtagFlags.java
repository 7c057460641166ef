package analytics.proto;

/**
 * Flag group of the etag of stored configs: its default value.
 */
public final class ConfigEtagFlags {
    public static final ConfigEtagFlags INSTANCE = new ConfigEtagFlags();

    public final ConfigEtagFlags get() {
        return this;
    }

    /**
     * Always true; nothing in this group turns etags off.
     */
    public final boolean etagEnabled() {
        return true;
    }
}
