/*
 * Builder whose starting message is ProtoConfig's default instance. The marker argument is
 * ignored, so both constructors behave alike.
 */
package app.ads;

public final class ProtoBuilder extends MessageBuilder implements MessageView {
    public ProtoBuilder() {
        super(ProtoConfig.getDefaultInstance());
    }

    public ProtoBuilder(AccessMarker marker) {
        super(ProtoConfig.getDefaultInstance());
    }
}
