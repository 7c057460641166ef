/*
 * Wraps one nested Program message in field 1; hasProgram tells whether that field is present.
 */
package analytics.proto;

public final class EesProgram extends ProtoMessage {
    private static final Object[] FIELDS = {null, Program.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public boolean hasProgram() {
        return has(1);
    }

    public Program getProgram() {
        return msg(1);
    }
}
