package analytics.proto;

import java.util.List;

public final class PropertyFactory extends ProtoMessage {
    private static final Object[] FIELDS = {null, Long.class, String.class, String.class, Long.class, Double.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static PropertyFactory getDefaultInstance() {
        return defaultOf(PropertyFactory.class);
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

    public static void setStringValue(PropertyFactory property, String value) {
        property.set(3, value);
    }

    public static void clearStringValue(PropertyFactory property) {
        property.clear(3);
    }

    public boolean hasIntValue() {
        return has(4);
    }

    public long getIntValue() {
        return lng(4);
    }

    static void setIntValue(PropertyFactory property, long value) {
        property.set(4, value);
    }

    public static void clearIntValue(PropertyFactory property) {
        property.clear(4);
    }

    public boolean hasDoubleValue() {
        return has(5);
    }

    public double getDoubleValue() {
        return dbl(5);
    }

    public static void setDoubleValue(PropertyFactory property, double value) {
        property.set(5, value);
    }

    public static void clearDoubleValue(PropertyFactory property) {
        property.clear(5);
    }
}
