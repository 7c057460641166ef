/*
 * Builder for EventCriterion, started from its shared default instance.
 */
package analytics.proto;

public final class EventCriterionBuilder extends MessageDescriptorBase {
    public EventCriterionBuilder() {
        super(EventCriterion.getDefaultInstance());
    }
}
