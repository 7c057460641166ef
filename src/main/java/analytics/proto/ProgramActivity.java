/*
 * Message with a single string field, the activity name, which reads "" when unset.
 */
package analytics.proto;

public final class ProgramActivity extends ProtoMessage {
    private static final Object[] FIELDS = {null, String.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public String getActivityName() {
        return str(1);
    }
}
