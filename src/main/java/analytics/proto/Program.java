/*
 * Program message that holds repeated ProgramActivity entries in field 1; an unset field reads as
 * an empty list with count 0.
 */
package analytics.proto;

import java.util.List;

public final class Program extends ProtoMessage {
    private static final Object[] FIELDS = {null, new Class[]{ProgramActivity.class}};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public int getActivityCount() {
        return list(1).size();
    }

    public List<ProgramActivity> getActivityList() {
        return list(1);
    }
}
