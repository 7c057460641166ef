package analytics.proto;

public final class PropertyBuilder extends MessageDescriptorBase {
    public PropertyBuilder() {
        super(PropertyFactory.getDefaultInstance());
    }

    public final void setIntValue(long value) {
        ensureMutable();
        PropertyFactory.setIntValue((PropertyFactory) instance, value);
    }
}
