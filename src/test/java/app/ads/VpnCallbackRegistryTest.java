/*
 * Tests VpnCallbackRegistry built in two ways. Built with a logger and service state, it
 * broadcasts config errors, state changes, server messages and traffic to three RemoteCallbackList
 * fields; a listener that throws RemoteException does not stop delivery to the others. Built with
 * device, stats, run, network and tracing sources, it produces an extended stats map, and reading
 * the map consumes the tracing pending value.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import unified.vpn.sdk.VpnState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VpnCallbackRegistryTest {

    /**
     * A RemoteVpnStateListener, RemoteServerMessageListener and RemoteTrafficListener that records
     * its calls, or throws RemoteException when broken.
     */
    private static IInterface listener(List<Object> calls, boolean broken) {
        // Each proxy gets its own Binder, and asBinder is answered before the broken check.
        // RemoteCallbackList registers listeners by their binder, so even the broken listener can
        // be registered.
        IBinder binder = new Binder();
        return (IInterface) Proxy.newProxyInstance(VpnCallbackRegistryTest.class.getClassLoader(),
                new Class<?>[]{unified.vpn.sdk.RemoteVpnStateListener.class,
                        unified.vpn.sdk.RemoteServerMessageListener.class, unified.vpn.sdk.RemoteTrafficListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) {
                        return binder;
                    }
                    if (broken) {
                        throw new RemoteException("gone");
                    }
                    // Only the method name is recorded, so the assertion sees which callback ran
                    // and in what order.
                    calls.add(method.getName());
                    return null;
                });
    }

    @Test
    public void broadcastsReachTheirListeners() {
        unified.vpn.sdk.VpnServiceState state = new unified.vpn.sdk.VpnServiceState();
        VpnCallbackRegistry registry = new VpnCallbackRegistry(new unified.vpn.sdk.Logger("vpn"), state);
        List<Object> calls = new ArrayList<>();
        IInterface listener = listener(calls, false);
        IInterface broken = listener(calls, true);
        // The same working listener and broken listener are registered in each of the three lists.
        for (Object list : new Object[]{registry.mConfigListeners, registry.mNetworkListeners, registry.mStatusListeners}) {
            ((RemoteCallbackList) list).register(listener);
            ((RemoteCallbackList) list).register(broken);
        }
        ShadowLog.clear();
        registry.notifyConfigChanged(new unified.vpn.sdk.SdkException("no route"));
        registry.notifyEvent(new unified.vpn.sdk.VpnStateChange(VpnState.CONNECTED));
        registry.notifyStatus("hello");
        registry.notifyTraffic(10, 20);
        // Each broadcast reached the working listener exactly once, in call order, and the broken
        // listener's exception did not stop the broadcasts.
        assertEquals(List.of("vpnError", "vpnStateChanged", "onServerMessage", "onTrafficUpdate"), calls);
        // notifyTraffic(10, 20) stores 20 as tx in the service state passed to the constructor.
        assertEquals(20, state.lastTraffic.tx);
        // Four entries are logged under the "vpn" tag during the four broadcasts.
        assertEquals(4, ShadowLog.getLogsForTag("vpn").size());
    }

    @Test
    public void statsFallBackToDefaultsAndReportPendingOnce() {
        Tracing tracing = new Tracing();
        tracing.pendingValue = 7;
        VpnCallbackRegistry stats = new VpnCallbackRegistry(new DeviceInfoSource("label", "detail", true),
                new StatsConfig(optional.Maybe.of(new StatsRecord(5, "d1", 3, "x")), optional.Maybe.absent()),
                new StatsSink(), new RunInfo("run"), new NetworkMonitor(), tracing);
        Map snapshot = stats.getExtendedStats();
        // "int" comes from the present stats record's 5.
        assertEquals(5, snapshot.get("int"));
        assertEquals("", snapshot.get("did"));
        // "did" and "dst" come back as "" and 0, not the record's "d1" and 3, so these two keys
        // are not filled from that record.
        assertEquals(0, snapshot.get("dst"));
        // Building the snapshot consumes the pending value 7 and resets it to -1.
        assertEquals(-1L, tracing.pendingValue);
        assertTrue(snapshot.containsKey(""));
    }
}
