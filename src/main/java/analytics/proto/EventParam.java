/*
 * Event parameter message holding a name, plus string, integer and double values in fields 2 to 4.
 * Field 5 is a repeated list of nested EventParam, so params can form a tree.
 */
package analytics.proto;

import java.util.List;

public final class EventParam extends ProtoMessage {
    /**
     * Field 3 is Long, so the int value is a 64-bit long; the Class array in slot 5 marks the
     * nested list.
     */
    private static final Object[] FIELDS = {null, String.class, String.class, Long.class, Double.class, new Class[]{EventParam.class}};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static EventParam getDefaultInstance() {
        return defaultOf(EventParam.class);
    }

    public static EventParamBuilder newBuilder() {
        return new EventParamBuilder();
    }

    public boolean hasName() {
        return has(1);
    }

    public String getName() {
        return str(1);
    }

    /** The string value. */
    public boolean hasStringValue() {
        return has(2);
    }

    public String getStringValue() {
        return str(2);
    }

    /**
     * Each static clear method calls clear on one field number of the given param.
     */
    public static void clearStringValue(EventParam param) {
        param.clear(2);
    }

    /** The int value. */
    public boolean hasIntValue() {
        return has(3);
    }

    public long getIntValue() {
        return lng(3);
    }

    public static void clearIntValue(EventParam param) {
        param.clear(3);
    }

    /** The double value. */
    public boolean hasDoubleValue() {
        return has(4);
    }

    public double getDoubleValue() {
        return dbl(4);
    }

    public static void setDoubleValue(EventParam param, double value) {
        param.set(4, value);
    }

    public static void clearDoubleValue(EventParam param) {
        param.clear(4);
    }

    /** The nested params. */
    public int getParamsCount() {
        return list(5).size();
    }

    public List getParamsList() {
        return list(5);
    }

    /**
     * Appends one nested param to field 5.
     */
    public static void addParams(EventParam param, EventParam nested) {
        param.add(5, nested);
    }

    /**
     * Appends every item of the iterable to field 5.
     */
    public static void addAllParams(EventParam param, Iterable items) {
        param.addAll(5, items);
    }

    public static void clearParams(EventParam param) {
        param.clear(5);
    }
}
