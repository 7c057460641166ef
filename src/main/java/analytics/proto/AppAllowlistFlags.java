package analytics.proto;

/**
 * Flag group of the app-id allowlist: its default value.
 */
public final class AppAllowlistFlags {
    public static final AppAllowlistFlags INSTANCE = new AppAllowlistFlags();

    public final AppAllowlistFlags get() {
        return this;
    }

    /**
     * Always true; this flag group carries no other value.
     */
    public final boolean appAllowed() {
        return true;
    }
}
