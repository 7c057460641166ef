package analytics.proto;

/**
 * The values of the SessionFinishFlags flag group.
 */
public interface SessionFinishValues {
    /**
     * Whether session finishing is on; the default group answers true.
     */
    boolean sessionFinishEnabled();
}
