/*
 * Message pairing an integer filter index in field 1 with a timestamp in milliseconds in field 2.
 * It has static setters and a builder over the default instance.
 */
package analytics.proto;


public final class DynamicFilterTimestamp extends ProtoMessage {
    /**
     * Field 2 is Long, so setTimestamp's long argument is boxed to match.
     */
    private static final Object[] FIELDS = {null, Integer.class, Long.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static DynamicFilterTimestamp getDefaultInstance() {
        return defaultOf(DynamicFilterTimestamp.class);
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

    /**
     * The index is boxed to Integer, matching field 1's declared type.
     */
    public static void setIndex(DynamicFilterTimestamp timestamp, int index) {
        timestamp.set(1, index);
    }

    public boolean hasTimestampMillis() {
        return has(2);
    }

    public long getTimestampMillis() {
        return lng(2);
    }

    public static void setTimestamp(DynamicFilterTimestamp timestamp, long millis) {
        timestamp.set(2, millis);
    }
}
