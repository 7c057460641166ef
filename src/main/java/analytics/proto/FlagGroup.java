package analytics.proto;

/**
 * Holds the default values of one flag group, as built once when the group is first used.
 */
public final class FlagGroup {
    public final Object values;

    /**
     * Values are stored as given; callers cast get() to the group's values interface.
     */
    public FlagGroup(Object values) {
        this.values = values;
    }

    public final Object get() {
        return values;
    }
}
