/*
 * Key/value message: field 1 holds the key string and field 2 the value string.
 */
package analytics.proto;

public final class ConfigProperty extends ProtoMessage {
    private static final Object[] FIELDS = {null, String.class, String.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public String getKey() {
        return str(1);
    }

    public String getValue() {
        return str(2);
    }
}
