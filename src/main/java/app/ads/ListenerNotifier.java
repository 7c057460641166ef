package app.ads;

/**
 * Owner of a set of listeners and the handler their events go through.
 */
public final class ListenerNotifier {
    public final EventHandler handler;

    public ListenerNotifier(EventHandler handler) {
        this.handler = handler;
    }
}
