/*
 * Audience message with an integer id in field 1 and two repeated fields: event criteria in field
 * 2 and property criteria in field 3. All three are read through ProtoMessage's numbered-field
 * helpers.
 */
package analytics.proto;

import java.util.List;

public final class Audience extends ProtoMessage {
    /**
     * Indexed by field number, so slot 0 is null; the one-element Class arrays mark the two fields
     * read through list.
     */
    private static final Object[] FIELDS = {null, Integer.class, new Class[]{EventCriterion.class}, new Class[]{PropertyCriterion.class}};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static Audience getDefaultInstance() {
        return defaultOf(Audience.class);
    }

    public AudienceBuilder toBuilder() {
        return toBuilder(new AudienceBuilder());
    }

    public boolean hasAudienceId() {
        return has(1);
    }

    public int getAudienceId() {
        return integer(1);
    }

    public List getEventFilterList() {
        return list(2);
    }

    public int getEventFilterCount() {
        return list(2).size();
    }

    public EventCriterion getEventFilter(int index) {
        return (EventCriterion) list(2).get(index);
    }

    /**
     * Writes the criterion into field 2 at the given index through setAt; setPropertyFilter does
     * the same for field 3.
     */
    public static void setEventFilter(Audience audience, int index, EventCriterion filter) {
        audience.setAt(2, index, filter);
    }

    public List getPropertyFilterList() {
        return list(3);
    }

    public int getPropertyFilterCount() {
        return list(3).size();
    }

    public PropertyCriterion getPropertyFilter(int index) {
        return (PropertyCriterion) list(3).get(index);
    }

    public static void setPropertyFilter(Audience audience, int index, PropertyCriterion filter) {
        audience.setAt(3, index, filter);
    }
}
