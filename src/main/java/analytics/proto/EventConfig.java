/*
 * Per-event config message holding an event name, two boolean flags for conversion and purchase,
 * and an integer sampling rate, in fields 1 to 4.
 */
package analytics.proto;

public final class EventConfig extends ProtoMessage {
    /**
     * Slot 0 is null, so the indexes equal the field numbers used below.
     */
    private static final Object[] FIELDS = {null, String.class, Boolean.class, Boolean.class, Integer.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static EventConfig getDefaultInstance() {
        return defaultOf(EventConfig.class);
    }

    public EventConfigBuilder toBuilder() {
        return toBuilder(new EventConfigBuilder());
    }

    public String getEventName() {
        return str(1);
    }

    /**
     * Static setter that writes field 1 on the given config.
     */
    public static void setEventName(EventConfig config, String name) {
        config.set(1, name);
    }

    public boolean hasConversionFlag() {
        return has(2);
    }

    public boolean getConversionFlag() {
        return bool(2);
    }

    public boolean hasPurchaseFlag() {
        return has(3);
    }

    public boolean getPurchaseFlag() {
        return bool(3);
    }

    /**
     * Check this before getSamplingRate when an unset rate must be told apart from a stored one.
     */
    public boolean hasSamplingRate() {
        return has(4);
    }

    public int getSamplingRate() {
        return integer(4);
    }
}
