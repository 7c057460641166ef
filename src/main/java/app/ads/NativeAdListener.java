/*
 * Callback interface with a single destroy notification.
 */
package app.ads;

public interface NativeAdListener {
    void onDestroy();
}
