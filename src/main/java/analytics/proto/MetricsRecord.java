package analytics.proto;

import java.util.List;

public final class MetricsRecord extends ProtoMessage {
    private static final Object[] FIELDS = {null, String.class, String.class, Long.class, Double.class, new Class[]{MetricsRecord.class}};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static MetricsRecord getDefaultInstance() {
        return defaultOf(MetricsRecord.class);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean hasName() {
        return has(1);
    }

    public String getName() {
        return str(1);
    }

    /** The string value. */
    public boolean hasTag() {
        return has(2);
    }

    public String getTag() {
        return str(2);
    }

    public static void clearTag(MetricsRecord record) {
        record.clear(2);
    }

    /** The int value. */
    public boolean hasTimestamp() {
        return has(3);
    }

    public long getTimestamp() {
        return lng(3);
    }

    public static void clearTimestamp(MetricsRecord record) {
        record.clear(3);
    }

    /** The double value. */
    public boolean hasScore() {
        return has(4);
    }

    public double getScore() {
        return dbl(4);
    }

    public static void setScore(MetricsRecord record, double value) {
        record.set(4, value);
    }

    public static void clearScore(MetricsRecord record) {
        record.clear(4);
    }

    /** The nested params. */
    public int getItemsCount() {
        return list(5).size();
    }

    public List getItemsList() {
        return list(5);
    }

    public static void addItems(MetricsRecord record, MetricsRecord item) {
        record.add(5, item);
    }

    public static void addAllItems(MetricsRecord record, Iterable items) {
        record.addAll(5, items);
    }

    public static void clearItems(MetricsRecord record) {
        record.clear(5);
    }
}
