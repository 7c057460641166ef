/*
 * Robolectric tests for the ads WebView bridge and the parse-error emitter. Creating a bridge
 * enables JavaScript, and `respond` turns an endpoint name and its parameters into a single
 * `javascript:` call with a JSON argument. Each handler script is loaded on `create`. `destroy`
 * drops the bridge's reference at once but destroys the WebView only after a delay. Each bridge
 * test activates `AdsRuntime` with the test application before building its bridge.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewBridgeTest {

    @Test
    public void bridgeAnswersWithJsonAndTearsDownLater() {
        AdsRuntime.activate(RuntimeEnvironment.getApplication());
        WebViewBridge bridge = new WebViewBridge(Collections.emptyMap());
        bridge.create();
        WebView webView = bridge.webView;
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        bridge.respond(new BridgeEndpoint("publish"), new BridgeParams(Map.of("vendor", new ParamValue("acme"))));
        // The parameter map is serialized as a JSON object and passed as the only argument to the
        // endpoint name, after a `javascript: ` prefix.
        assertEquals("javascript: publish({\"vendor\":\"acme\"})", shadowOf(webView).getLastLoadedUrl());

        // The field is cleared right away, but the WebView was already captured in a local above,
        // so its shadow can still be checked later.
        bridge.destroy();
        assertNull(bridge.webView);
        // At 1900 ms of main-looper time the delayed destroy has not run yet. After 4100 ms in
        // total it has, so the delay lies between those two values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(shadowOf(webView).wasDestroyCalled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    /** Keeps every URL a WebView loads. */
    @Implements(WebView.class)
    public static class LoadRecordingWebView extends ShadowWebView {
        /**
         * Static, so the test can read URLs recorded by whichever shadow instance Robolectric
         * creates for the bridge's WebView.
         */
        static final List<String> loaded = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            loaded.add(url);
            // Calling the parent keeps ShadowWebView's own URL tracking working, which
            // `getLastLoadedUrl` relies on.
            super.loadUrl(url);
        }
    }

    @Test
    @Config(shadows = LoadRecordingWebView.class)
    public void bridgeLoadsEachHandlerScriptAndRecordsItsStart() {
        AdsRuntime.activate(RuntimeEnvironment.getApplication());
        // Insertion order is kept here, so the expected load order below is fixed: omid first,
        // then verify.
        Map<String, ParamValue> handlers = new LinkedHashMap<>();
        handlers.put("omid", new ParamValue("omidBridge.init()"));
        handlers.put("verify", new ParamValue("verifier.start()"));
        WebViewBridge bridge = new WebViewBridge(handlers);
        bridge.create();
        assertEquals(List.of("javascript: omidBridge.init()", "javascript: verifier.start()"), LoadRecordingWebView.loaded);
        assertNotNull(bridge.startNanos);
    }

    @Test
    public void parseErrorsReachEveryListener() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records every listener call as its method name plus its argument list.
        // Calls with no arguments get a null `args` and are recorded by name alone.
        ParseErrorListener recorder = (ParseErrorListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ParseErrorListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : List.of(args)));
                    return null;
                });
        ErrorEventEmitter emitter = new ErrorEventEmitter(Collections.singleton(recorder));
        emitter.onMissingField("id");
        emitter.onInvalidValue("-1");
        emitter.onTypeMismatch("int", "x");
        emitter.onMalformedJson("{");
        emitter.onEmptyInput();
        emitter.onEndOfInput();
        // The listener receives "MalformedJson" for `onMalformedJson`, not the raw "{" input.
        assertEquals(List.of("onMissingField[id]", "onInvalidValue[-1]", "onTypeMismatch[int, x]", "onMalformedJson[MalformedJson]", "onEmptyInput", "onEndOfInput"), calls);
    }
}
