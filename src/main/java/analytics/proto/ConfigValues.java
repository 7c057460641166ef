package analytics.proto;

/**
 * Values of the config flag group that {@link LazySingleton} supplies.
 */
public interface ConfigValues {
    /**
     * Returned as Object; callers cast it, as the default Boolean shows.
     */
    Object value();
}
