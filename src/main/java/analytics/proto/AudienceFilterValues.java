package analytics.proto;

/**
 * The values of the AudienceFilterFlags flag group.
 */
public interface AudienceFilterValues {
    /**
     * Read as a long; the default group supplies 100.
     */
    long maxFilterValues();
}
