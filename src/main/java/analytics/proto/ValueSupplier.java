package analytics.proto;

/**
 * Supplies a value.
 */
public interface ValueSupplier {
    /**
     * Answers one value per call.
     */
    Object get();
}
