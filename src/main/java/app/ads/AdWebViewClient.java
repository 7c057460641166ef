package app.ads;

import android.webkit.WebViewClient;

/**
 * Handles the page events of an ad web view; closing the ad stops its page and tells the close
 * listener.
 */
public class AdWebViewClient extends WebViewClient {
    public final AdWebView webView;
    public final Runnable closeListener;
    public boolean closed;

    public AdWebViewClient(AdWebView webView, Runnable closeListener) {
        this.webView = webView;
        this.closeListener = closeListener;
    }

    public void handleClose() {
        // Only the first close stops the page and notifies the listener; later calls do nothing.
        if (!closed) {
            closed = true;
            webView.stopLoading();
            // The close listener is optional; when it is null, only the page is stopped.
            if (closeListener != null) {
                closeListener.run();
            }
        }
    }
}
