/*
 * Experiment message carrying one string id in field 1.
 */
package analytics.proto;

public final class Experiment extends ProtoMessage {
    private static final Object[] FIELDS = {null, String.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public String getId() {
        return str(1);
    }
}
