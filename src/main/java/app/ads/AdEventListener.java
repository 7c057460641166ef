/*
 * Callback with a single onClose method, taking no arguments and returning nothing.
 */
package app.ads;

public interface AdEventListener {
    void onClose();
}
