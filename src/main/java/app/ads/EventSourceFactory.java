package app.ads;

/**
 * Builds a new EventSource for each request.
 */
public final class EventSourceFactory implements ValueProvider {
    @Override
    public EventSource get() {
        return new EventSource();
    }
}
