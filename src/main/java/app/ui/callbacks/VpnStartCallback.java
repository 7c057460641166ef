/*
 * Handles completion of the first VPN stop from VpnLoginListener. It issues another stop on the
 * VPN from MainApplication.vpnAccess and passes VpnDisconnectCallback to report the final outcome.
 * Errors from the first stop, and exceptions thrown while making the second call, are ignored.
 */
package app.ui.callbacks;

import com.briremex.super_fast.vpn_lite.MainApplication;
import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import java.util.Objects;

import unified.vpn.sdk.VpnDevice;
import unified.vpn.sdk.CompletableCallback;
import unified.vpn.sdk.Vpn;
import unified.vpn.sdk.SdkException;

public final class VpnStartCallback implements CompletableCallback {
    public final MainActivity activity;

    public VpnStartCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void complete() {
        Objects.requireNonNull(activity);
        try {
            Vpn vpn = MainApplication.vpnAccess.getVpn();
            VpnDisconnectCallback callback = new VpnDisconnectCallback(activity);
            ((VpnDevice) vpn).stop(callback);
        } catch (Exception e) {
        }
    }

    @Override
    public final void error(SdkException error) {
    }
}
