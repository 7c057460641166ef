/*
 * Holds a single int constant, DEFAULT, equal to zero.
 */
package app.ads;

public final class SessionConstants {
    public static final int DEFAULT = 0;

    private SessionConstants() {
    }
}
