/*
 * Holds one integer constant, DEFAULT, equal to zero; the private constructor prevents instances.
 */
package app.ads;

public final class EventCodes {
    public static final int DEFAULT = 0;

    private EventCodes() {
    }
}
