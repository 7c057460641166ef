/*
 * Message of a sequence index (field 1) and a list of millisecond timestamps (field 2); reads go
 * through ProtoMessage's numbered accessors and writes through static setters that take the target
 * message.
 */
package analytics.proto;

import java.util.List;

public final class SequenceFilterTimestamp extends ProtoMessage {
    /**
     * Slot positions line up with the field numbers passed to has, integer, set, list and setAll;
     * slot 0 is unused.
     */
    private static final Object[] FIELDS = {null, Integer.class, new Class[]{Long.class}};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static SequenceFilterTimestamp getDefaultInstance() {
        return defaultOf(SequenceFilterTimestamp.class);
    }

    public static MessageDescriptorBase newBuilder() {
        return new MessageDescriptorBase(getDefaultInstance()) {
        };
    }

    public boolean hasIndex() {
        return has(1);
    }

    public int getIndex() {
        return integer(1);
    }

    public static void setSequenceIndex(SequenceFilterTimestamp timestamp, int index) {
        timestamp.set(1, index);
    }

    public List getTimestampMillisList() {
        return list(2);
    }

    public static void setValues(SequenceFilterTimestamp timestamp, List millis) {
        timestamp.setAll(2, millis);
    }
}
