package app.analytics;

/**
 * A user property that is set under a condition, as registered by an origin.
 */
public final class ConditionalProperty {
    public final String origin;
    public final String name;
    public final Object value;

    /**
     * The value may be of any type; none of the fields is checked.
     */
    public ConditionalProperty(String origin, String name, Object value) {
        this.origin = origin;
        this.name = name;
        this.value = value;
    }
}
