package app.analytics;

/**
 * A user property to set, or to delete when its value is null.
 */
public final class UserAttribute {
    public final String name;
    public final Object value;
    public final String origin;
    public final long timestamp;

    /**
     * name must not be null, since queries call startsWith on it.
     */
    public UserAttribute(String name, Object value, String origin, long timestamp) {
        this.name = name;
        this.value = value;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    public final Object getValue() {
        return value;
    }
}
