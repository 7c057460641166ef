package app.ads;

/**
 * Owner of a set of playback listeners, notified through its handler.
 */
public final class ListenerNotifier {
    /**
     * Per the class contract, listener notifications are sent through this handler.
     */
    public final EventHandler handler;

    public ListenerNotifier(EventHandler handler) {
        this.handler = handler;
    }
}
