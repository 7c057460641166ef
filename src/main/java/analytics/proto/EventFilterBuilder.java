/*
 * Builder for EventFilter, started from its shared default instance.
 */
package analytics.proto;

public final class EventFilterBuilder extends MessageDescriptorBase {
    public EventFilterBuilder() {
        super(EventFilter.getDefaultInstance());
    }
}
