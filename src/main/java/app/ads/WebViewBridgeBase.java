package app.ads;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Publishes an ad session to the script of a web view: a response calls the endpoint's function
 * in the page with the JSON.
 */
public abstract class WebViewBridgeBase {
    /**
     * A weak reference, so the bridge does not keep the web view alive. It starts empty.
     */
    public WebViewReference webViewRef = new WebViewReference(null);

    public abstract void create();

    public abstract void destroy();

    public abstract void respond(BridgeEndpoint endpoint, BridgeParams params);

    public void sendResponse(BridgeEndpoint endpoint, BridgeParams params, JSONObject response) {
        WebView webView = webViewRef.get();
        // If the view was never set or has been collected, the response is dropped without notice.
        if (webView != null) {
            webView.loadUrl("javascript: " + endpoint.function + "(" + response + ")");
        }
    }
}
