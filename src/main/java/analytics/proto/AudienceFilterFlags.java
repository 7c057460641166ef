package analytics.proto;

/**
 * Flag group of audience filter values: its default values, seen through AudienceFilterValues.
 */
public final class AudienceFilterFlags {
    public static final AudienceFilterFlags INSTANCE = new AudienceFilterFlags();

    /**
     * The default limit is 100 filter values, given as a long.
     */
    public final FlagGroup defaults = new FlagGroup((AudienceFilterValues) () -> 100L);
}
