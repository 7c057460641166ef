/*
 * Dialog button handler that stops the VPN and passes VpnStartCallback to the stop call. When that
 * stop completes, VpnStartCallback issues a second stop through MainApplication's VPN, and
 * VpnDisconnectCallback reports that result. The dialog is not closed here.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import java.util.Objects;

import unified.vpn.sdk.VpnDevice;
import unified.vpn.sdk.Vpn;
import unified.vpn.sdk.SdkEntry;

public final class VpnLoginListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public VpnLoginListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(activity);
        // The SDK instance comes from the SdkEntry entry point here, not from MainApplication.
        Vpn vpn = SdkEntry.getInstance().getVpn();
        VpnStartCallback callback = new VpnStartCallback(activity);
        ((VpnDevice) vpn).stop(callback);
    }
}
