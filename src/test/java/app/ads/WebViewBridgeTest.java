package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
        ParseErrorListener recorder = new ParseErrorListener() {
            public void onMissingField(String f) { calls.add("missing " + f); }
            public void onInvalidValue(String d) { calls.add("invalid " + d); }
            public void onTypeMismatch(String t, String d) { calls.add("type " + t + " " + d); }
            public void onMalformedJson(String d) { calls.add("malformed " + d); }
            public void onEmptyInput() { calls.add("empty"); }
            public void onEndOfInput() { calls.add("end"); }
        };
        Set<ParseErrorListener> listeners = new LinkedHashSet<>(List.of(recorder));
        ErrorEventEmitter emitter = new ErrorEventEmitter(listeners);
        emitter.onMissingField("id");
        emitter.onInvalidValue("-1");
        emitter.onTypeMismatch("int", "x");
        emitter.onMalformedJson("{");
        emitter.onEmptyInput();
        emitter.onEndOfInput();
        assertEquals(List.of("missing id", "invalid -1", "type int x", "malformed MalformedJson", "empty", "end"), calls);
    }
}
