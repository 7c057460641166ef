/*
 * Event criterion message holding a filter id, an event name, a repeated list of EventFilter
 * params and a session-scoped flag, in fields 1 to 4.
 */
package analytics.proto;

public final class EventCriterion extends ProtoMessage {
    /**
     * The Class array in slot 3 marks the repeated param list read through list(3).
     */
    private static final Object[] FIELDS = {null, Integer.class, String.class, new Class[]{EventFilter.class}, Boolean.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static EventCriterion getDefaultInstance() {
        return defaultOf(EventCriterion.class);
    }

    public EventCriterionBuilder toBuilder() {
        return toBuilder(new EventCriterionBuilder());
    }

    public boolean hasFilterId() {
        return has(1);
    }

    public int getFilterId() {
        return integer(1);
    }

    public String getEventName() {
        return str(2);
    }

    public static void setEventName(EventCriterion criterion, String name) {
        criterion.set(2, name);
    }

    public int getParamCount() {
        return list(3).size();
    }

    /**
     * Casts the list entry; an index outside 0 to getParamCount() - 1 throws from List.get.
     */
    public EventFilter getParam(int index) {
        return (EventFilter) list(3).get(index);
    }

    /**
     * Stores the filter at the given position of field 3 through setAt.
     */
    public static void setParam(EventCriterion criterion, int index, EventFilter param) {
        criterion.setAt(3, index, param);
    }

    public boolean hasSessionScoped() {
        return has(4);
    }

    public boolean getSessionScoped() {
        return bool(4);
    }
}
