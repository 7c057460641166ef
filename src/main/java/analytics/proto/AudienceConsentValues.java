package analytics.proto;

/**
 * The values of the AudienceConsentFlags flag group.
 */
public interface AudienceConsentValues {
    /**
     * The default group returns true for this value.
     */
    boolean consentChecksEnabled();
}
