/*
 * Builder for EventParam that sets the name, the string value and the long integer value on the
 * message it holds.
 */
package analytics.proto;

public final class EventParamBuilder extends MessageDescriptorBase {
    public EventParamBuilder() {
        super(EventParam.getDefaultInstance());
    }

    public final void setName(String name) {
        // Every setter calls ensureMutable before writing to the instance.
        ensureMutable();
        ((EventParam) instance).set(1, name);
    }

    public final void setStringValue(String value) {
        ensureMutable();
        ((EventParam) instance).set(2, value);
    }

    public final void setIntValue(long value) {
        ensureMutable();
        ((EventParam) instance).set(3, value);
    }
}
