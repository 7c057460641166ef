/*
 * Builder for proto.Event that appends params built from EventParamBuilder.
 */
package analytics.proto;

public final class EventBuilder extends MessageDescriptorBase {
    public EventBuilder() {
        super(proto.Event.getDefaultInstance());
    }

    public final java.util.List getParamsList() {
        return ((proto.Event) instance).getParamsList();
    }

    public final void addParams(EventParamBuilder param) {
        ensureMutable();
        // Each call builds the given param builder and appends the result.
        proto.Event.addParams((proto.Event) instance, (EventParam) param.build());
    }
}
