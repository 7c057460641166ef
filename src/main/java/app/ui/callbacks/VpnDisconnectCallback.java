/*
 * Handles the outcome of a VPN stop request: completion shows a VPN Disconnected toast, and an
 * error goes to MainActivity.handleError. VpnStartCallback passes it when it issues its stop.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import toast.ToastHelper;
import unified.vpn.sdk.CompletableCallback;
import unified.vpn.sdk.SdkException;

public final class VpnDisconnectCallback implements CompletableCallback {
    public final MainActivity activity;

    public VpnDisconnectCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void error(SdkException error) {
        activity.handleError(error);
    }

    @Override
    public final void complete() {
        ToastHelper.makeText(activity, "VPN Disconnected", Toast.LENGTH_SHORT, 4).show();
    }
}
