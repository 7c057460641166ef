package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        assertEquals("javascript: publish({\"vendor\":\"acme\"})", shadowOf(webView).getLastLoadedUrl());

        bridge.destroy();
        assertNull(bridge.webView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(shadowOf(webView).wasDestroyCalled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void parseErrorsReachEveryListener() {
        List<String> calls = new ArrayList<>();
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
        assertEquals(List.of("onMissingField[id]", "onInvalidValue[-1]", "onTypeMismatch[int, x]", "onMalformedJson[MalformedJson]", "onEmptyInput", "onEndOfInput"), calls);
    }
}
