/*
 * User property message: set timestamp (1), name (2) and a value held as string (3), integer (4)
 * or double (5); static setters and clearers write or remove single fields through ProtoMessage.
 */
package analytics.proto;

public final class UserProperty extends ProtoMessage {
    /**
     * Slot types follow the field numbers: Long, String, String, Long, Double for fields 1 to 5.
     */
    private static final Object[] FIELDS = {null, Long.class, String.class, String.class, Long.class, Double.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static UserProperty getDefaultInstance() {
        return defaultOf(UserProperty.class);
    }

    public boolean hasSetTimestamp() {
        return has(1);
    }

    public long getSetTimestamp() {
        return lng(1);
    }

    public String getName() {
        return str(2);
    }

    public String getStringValue() {
        return str(3);
    }

    public static void setStringValue(UserProperty property, String value) {
        property.set(3, value);
    }

    /**
     * Each clear method removes just its own value field, leaving the other value fields as they
     * are.
     */
    public static void clearStringValue(UserProperty property) {
        property.clear(3);
    }

    public boolean hasIntValue() {
        return has(4);
    }

    public long getIntValue() {
        return lng(4);
    }

    /**
     * Package-private; UserPropertyBuilder calls it after ensureMutable.
     */
    static void setIntValue(UserProperty property, long value) {
        property.set(4, value);
    }

    public static void clearIntValue(UserProperty property) {
        property.clear(4);
    }

    public boolean hasDoubleValue() {
        return has(5);
    }

    public double getDoubleValue() {
        return dbl(5);
    }

    public static void setDoubleValue(UserProperty property, double value) {
        property.set(5, value);
    }

    public static void clearDoubleValue(UserProperty property) {
        property.clear(5);
    }
}
