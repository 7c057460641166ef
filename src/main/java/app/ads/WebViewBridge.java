/*
 * Runs bridge scripts inside a JavaScript-enabled WebView. create builds the view, wraps it in a
 * WebViewReference and injects each handler's script through javascript: URLs. respond copies
 * every request parameter into a JSONObject and passes it to sendResponse. destroy clears the
 * reference and schedules a DelayedBridgeTask.
 */
package app.ads;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * WebView-backed bridge. create() loads each handler's script and records the start time that
 * destroy() uses to space out the delayed teardown task.
 */
public final class WebViewBridge extends WebViewBridgeBase {
    public WebView webView;
    public Long startNanos = null;
    /**
     * Maps names to ParamValue entries whose value is script text that create injects, in the
     * map's own iteration order.
     */
    public final Map handlers;

    @Override
    public final void create() {
        webView = new WebView(AdsRuntime.instance.context);
        webView.getSettings().setJavaScriptEnabled(true);
        webViewRef = new WebViewReference(webView);

        String adsSdkApiToken = null;
        if (webView != null && !TextUtils.isEmpty(adsSdkApiToken)) {
            webView.loadUrl("javascript: " + adsSdkApiToken);
        }

        for (String name : (Set<String>) handlers.keySet()) {
            ParamValue handler = (ParamValue) handlers.get(name);
            webView.loadUrl("javascript: " + handler.value);
        }
        startNanos = System.nanoTime();
    }

    @Override
    public final void destroy() {
        webViewRef.clear();
        // With no recorded start, the elapsed time counts as 4000 ms, giving the 2000 ms minimum.
        // For example, created 500 ms ago gives a delay of 3500 ms, and created 3000 ms ago gives
        // max(1000, 2000) = 2000 ms.
        long durationMs = startNanos == null ? 4000L : TimeUnit.MILLISECONDS.convert(System.nanoTime() - startNanos, TimeUnit.NANOSECONDS);
        // Wait until about 4 s after creation, but never less than 2 s.
        long delay = Math.max(4000L - durationMs, 2000L);
        // A Handler built with no arguments binds to the calling thread's looper, so destroy must
        // run on a thread that has one.
        new Handler().postDelayed(new DelayedBridgeTask(this), delay);
        webView = null;
    }

    @Override
    public final void respond(BridgeEndpoint endpoint, BridgeParams params) {
        JSONObject response = new JSONObject();
        // Keys come from an unmodifiable view, but values are fetched from the backing map. Each
        // key must be a String and each value a ParamValue, or the casts throw.
        for (Object key : Collections.unmodifiableMap(params.values).keySet()) {
            JsonHelper.putValue(response, (String) key, (ParamValue) params.values.get(key));
        }
        sendResponse(endpoint, params, response);
    }

    public WebViewBridge(Map handlers) {
        super();
        this.handlers = handlers;
    }
}
