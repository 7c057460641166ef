/*
 * Message whose single field 1 is a list of Payload bundles, read through ProtoMessage's list
 * accessor.
 */
package analytics.proto;

import java.util.List;

public final class UploadBatch extends ProtoMessage {
    private static final Object[] FIELDS = {null, new Class[]{Payload.class}};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public List getBundlesList() {
        return list(1);
    }
}
