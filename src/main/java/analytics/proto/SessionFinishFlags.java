package analytics.proto;

/**
 * Flag group of session finishing: its default values, seen through SessionFinishValues.
 */
public final class SessionFinishFlags {
    public static final SessionFinishFlags INSTANCE = new SessionFinishFlags();

    /**
     * The default group answers true, so session finishing is on unless overridden.
     */
    public final FlagGroup defaults = new FlagGroup((SessionFinishValues) () -> true);
}
