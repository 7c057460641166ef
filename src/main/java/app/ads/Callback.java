/*
 * Callback with no arguments and no result, invoked through run for its side effects.
 */
package app.ads;

public interface Callback {
    void run();
}
