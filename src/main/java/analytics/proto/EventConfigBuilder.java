/*
 * Builder for EventConfig that can read the event name and sampling rate of the message it is
 * building.
 */
package analytics.proto;

public final class EventConfigBuilder extends MessageDescriptorBase {
    public EventConfigBuilder() {
        super(EventConfig.getDefaultInstance());
    }

    public final String getEventName() {
        return ((EventConfig) instance).getEventName();
    }

    public final int getSamplingRate() {
        return ((EventConfig) instance).getSamplingRate();
    }
}
