package app.ads;

import android.webkit.WebView;

/**
 * Destroys the bridge's web view later; it takes the web view when posted, as the bridge lets go
 * of it right after.
 */
public final class DelayedBridgeTask implements Runnable {
    public final WebView webView;

    public DelayedBridgeTask(WebViewBridge bridge) {
        this.webView = bridge.webView;
    }

    @Override
    public void run() {
        // The bridge may have had no web view when this was made.
        if (webView != null) {
            webView.destroy();
        }
    }
}
