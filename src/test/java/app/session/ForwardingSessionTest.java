/*
 * Sends every public method of AnalyticsApi through ForwardingSession to a dynamic proxy that
 * records each call. After each call the test checks that the method name and argument count
 * reached the proxy unchanged, and that a String result came back as the proxy returned it.
 */
package app.session;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsApi;

public class ForwardingSessionTest {
    @Test
    public void forwardsEveryCallWithItsArgumentsAndResult() throws Exception {
        List<String> calls = new ArrayList<>();
        // Each call is logged as its name followed by its argument count, so a two-argument call
        // logs as the name plus "2"; the proxy returns 7 for int, 9 for long, the method name for
        // String and null otherwise.
        AnalyticsApi api = (AnalyticsApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AnalyticsApi.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? 0 : args.length));
                    Class<?> type = method.getReturnType();
                    return type == int.class ? 7 : type == long.class ? 9L : type == String.class ? method.getName() : null;
                });
        ForwardingSession session = new ForwardingSession(api);
        for (Method method : AnalyticsApi.class.getMethods()) {
            Object[] args = new Object[method.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                // Boolean parameters get TRUE because invoke cannot unbox null into a primitive;
                // every other parameter stays null.
                args[i] = method.getParameterTypes()[i] == boolean.class ? Boolean.TRUE : null;
            }
            Object result = method.invoke(session, args);
            assertEquals(method.getName() + args.length, calls.get(calls.size() - 1));
            if (method.getReturnType() == String.class) {
                assertEquals(method.getName(), result);
            }
        }
        // One recorded call per AnalyticsApi method, so this count of 13 tracks the interface's
        // size.
        assertEquals(13, calls.size());
        assertEquals(7, session.getMaxUserProperties("app"));
    }
}
