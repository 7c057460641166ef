/*
 * Criterion message on a named property: a filter id, the property name, a nested EventFilter and
 * three flags; toBuilder hands it to a builder that copies it before the first change.
 */
package analytics.proto;

public final class PropertyCriterion extends ProtoMessage {
    private static final Object[] FIELDS = {null, Integer.class, String.class, EventFilter.class, Boolean.class, Boolean.class, Boolean.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static PropertyCriterion getDefaultInstance() {
        return defaultOf(PropertyCriterion.class);
    }

    public PropertyCriterionBuilder toBuilder() {
        return toBuilder(new PropertyCriterionBuilder());
    }

    public boolean hasFilterId() {
        return has(1);
    }

    public int getFilterId() {
        return integer(1);
    }

    public String getPropertyName() {
        return str(2);
    }

    public static void setPropertyName(PropertyCriterion criterion, String name) {
        // Writes into the given message itself, unlike a builder, which copies first; a null name
        // throws NullPointerException.
        criterion.set(2, name);
    }

    public EventFilter getFilter() {
        // When unset, returns the shared default EventFilter, not null.
        return msg(3);
    }

    public boolean hasSessionScoped() {
        return has(4);
    }

    public boolean getSessionScoped() {
        return bool(4);
    }

    public boolean getDynamic() {
        return bool(5);
    }

    public boolean getSequence() {
        return bool(6);
    }
}
