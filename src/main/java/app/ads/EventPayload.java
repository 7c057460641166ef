package app.ads;

/**
 * The payload of an event handed to an EventPayloadListener.
 */
public class EventPayload {
}
