package analytics.proto;

public final class Builder extends MessageDescriptorBase {
    public Builder() {
        super(MetricsRecord.getDefaultInstance());
    }

    public final void setName(String name) {
        ensureMutable();
        ((MetricsRecord) instance).set(1, name);
    }

    public final void setTag(String tag) {
        ensureMutable();
        ((MetricsRecord) instance).set(2, tag);
    }

    public final void setTimestamp(long value) {
        ensureMutable();
        ((MetricsRecord) instance).set(3, value);
    }
}
