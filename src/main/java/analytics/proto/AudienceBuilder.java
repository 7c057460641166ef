/*
 * Builder for Audience messages, started from the shared default Audience.
 */
package analytics.proto;

public final class AudienceBuilder extends MessageDescriptorBase {
    public AudienceBuilder() {
        super(Audience.getDefaultInstance());
    }
}
