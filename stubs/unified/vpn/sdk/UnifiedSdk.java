// Stand-in for the Unified VPN SDK: the SDK access object. The sign-in
// service, server list and VPN device cannot be had, so one in-memory state stands in for them;
// every callback comes on the main looper.
package unified.vpn.sdk;

import android.app.ActivityThread;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

public class UnifiedSdk {
    /** Access objects cached by key. */
    public static final ConcurrentHashMap instances = new ConcurrentHashMap();

    boolean loggedIn;
    VpnState state = VpnState.IDLE;
    SessionConfig session;
    private final VpnDevice vpn = new VpnDevice(this);
    private final Backend backend = new Backend(this);

    /** The VPN device. */
    public Vpn getVpn() {
        return vpn;
    }

    /** The sign-in service and server list. */
    public Backend getBackend() {
        return backend;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static boolean online() {
        Context context = ActivityThread.currentApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
