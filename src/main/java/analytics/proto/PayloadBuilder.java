/*
 * Builder whose first change copies the shared default Payload instance.
 */
package analytics.proto;

public final class PayloadBuilder extends MessageDescriptorBase {
    public PayloadBuilder() {
        super(Payload.getDefaultInstance());
    }
}
