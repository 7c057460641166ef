/*
 * Event parameter filter holding a complement flag, the parameter name, a string filter in field 3
 * and a number filter in field 4.
 */
package analytics.proto;

public final class EventFilter extends ProtoMessage {
    /**
     * Slot 0 is null, so each index matches its field number.
     */
    private static final Object[] FIELDS = {null, Boolean.class, String.class, StringFilter.class, NumberFilter.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static EventFilter getDefaultInstance() {
        return defaultOf(EventFilter.class);
    }

    public EventFilterBuilder toBuilder() {
        return toBuilder(new EventFilterBuilder());
    }

    public boolean hasComplement() {
        return has(1);
    }

    public boolean getComplement() {
        return bool(1);
    }

    public boolean hasParamName() {
        return has(2);
    }

    public String getParamName() {
        return str(2);
    }

    public static void setParamName(EventFilter filter, String name) {
        filter.set(2, name);
    }

    /**
     * Fields 3 and 4 are read separately, so check each with its has method before reading it.
     */
    public boolean hasStringFilter() {
        return has(3);
    }

    public StringFilter getStringFilter() {
        return msg(3);
    }

    public boolean hasNumberFilter() {
        return has(4);
    }

    public NumberFilter getNumberFilter() {
        return msg(4);
    }
}
