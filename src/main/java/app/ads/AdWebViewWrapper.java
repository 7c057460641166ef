package app.ads;

/**
 * Holds an ad web view until it is released.
 */
public final class AdWebViewWrapper {
    public AdWebView webView;

    public AdWebViewWrapper(AdWebView webView) {
        this.webView = webView;
    }

    /** Destroys the wrapped web view once; later releases do nothing. */
    public static void release(AdWebViewWrapper wrapper) {
        // Locks the wrapper, so concurrent releases destroy the view only once.
        synchronized (wrapper) {
            if (wrapper.webView != null) {
                wrapper.webView.destroy();
                // Nulled after destroy, so a later release does not touch the destroyed view.
                wrapper.webView = null;
            }
        }
    }
}
