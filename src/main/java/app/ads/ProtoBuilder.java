package app.ads;

public final class ProtoBuilder extends LiteMessageBuilder implements MessageView {
    public ProtoBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ProtoBuilder(AccessMarker marker) {
        super(ConfigMessage.getDefaultInstance());
    }
}
