/*
 * Listener interface whose one method receives an EventPayload.
 */
package app.ads;

public interface EventPayloadListener {
    void onEventPayload(EventPayload payload);
}
