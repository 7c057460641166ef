package analytics.proto;

/**
 * Flag group of audience consent checks: its default values, seen through AudienceConsentValues.
 */
public final class AudienceConsentFlags {
    public static final AudienceConsentFlags INSTANCE = new AudienceConsentFlags();

    /**
     * Consent checks default to enabled; the lambda always returns true.
     */
    public final FlagGroup defaults = new FlagGroup((AudienceConsentValues) () -> true);
}
