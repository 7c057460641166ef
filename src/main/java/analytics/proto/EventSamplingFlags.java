package analytics.proto;

/**
 * Flag group of event sampling: its default value.
 */
public final class EventSamplingFlags {
    public static final EventSamplingFlags INSTANCE = new EventSamplingFlags();

    public final EventSamplingFlags get() {
        return this;
    }

    /**
     * Always true; sampling stays on with these defaults.
     */
    public final boolean eventSamplingEnabled() {
        return true;
    }
}
