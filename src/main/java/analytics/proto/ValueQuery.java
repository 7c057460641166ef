package analytics.proto;

/**
 * A query that answers one value.
 */
public interface ValueQuery {
    /**
     * Answers one value per call.
     */
    Object queryValue();
}
