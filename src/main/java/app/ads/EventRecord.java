package app.ads;

/**
 * The record of one analytics event, kept per event flag.
 */
public class EventRecord {
}
