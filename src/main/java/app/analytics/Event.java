package app.analytics;

/** An event as the measurement code logs it: its name, params, origin and time. */
public final class Event {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    /**
     * Nothing is checked here; EventFactory checks the name before it builds one.
     */
    public Event(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
