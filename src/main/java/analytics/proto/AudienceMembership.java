/*
 * Audience membership message: an audience id in field 1, a boolean in field 2, and two
 * FilterResults in fields 3 and 4 for the current and previous results.
 */
package analytics.proto;


public final class AudienceMembership extends ProtoMessage {
    /**
     * Slot 0 is null, so each index matches the field number the accessors pass.
     */
    private static final Object[] FIELDS = {null, Integer.class, Boolean.class, FilterResults.class, FilterResults.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static AudienceMembership getDefaultInstance() {
        return defaultOf(AudienceMembership.class);
    }

    /**
     * Builds from an anonymous MessageDescriptorBase subclass seeded with the default instance.
     */
    public static MessageDescriptorBase newBuilder() {
        return new MessageDescriptorBase(getDefaultInstance()) {
        };
    }

    public boolean hasAudienceId() {
        return has(1);
    }

    public int getAudienceId() {
        return integer(1);
    }

    public static void setAudienceId(AudienceMembership membership, int id) {
        membership.set(1, id);
    }

    /** Whether the audience is new, the enabled flag of its state. */
    public boolean hasNewAudience() {
        return has(2);
    }

    public boolean getNewAudience() {
        return bool(2);
    }

    /**
     * Writes field 2, the same field getNewAudience reads.
     */
    public static void setEnabled(AudienceMembership membership, boolean enabled) {
        membership.set(2, enabled);
    }

    /** The filter results now. */
    public FilterResults getCurrentData() {
        return msg(3);
    }

    /**
     * Field 3 is the field getCurrentData returns.
     */
    public static void setFilterResults(AudienceMembership membership, FilterResults results) {
        membership.set(3, results);
    }

    /** The filter results the state was loaded with. */
    public boolean hasPreviousData() {
        return has(4);
    }

    public FilterResults getPreviousData() {
        return msg(4);
    }

    /**
     * Writes field 4, the field that getPreviousData and hasPreviousData read.
     */
    public static void setSummary(AudienceMembership membership, FilterResults results) {
        membership.set(4, results);
    }
}
