package app.ui.callbacks;

import android.widget.Toast;

import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import toast.ToastHelper;
import unified.vpn.sdk.a_2;
import unified.vpn.sdk.yi;

/**
 * Outcome of stopping the VPN: success shows a short toast, failure goes to the activity's error
 * handling.
 */
public final class VpnDisconnectCallback implements a_2 {
    public final MainActivity activity;

    public VpnDisconnectCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are not shown here; the activity decides how to present them.
     */
    @Override
    public final void aux(yi error) {
        activity.handleError(error);
    }

    @Override
    public final void complete() {
        ToastHelper.makeText(activity, "VPN Disconnected", Toast.LENGTH_SHORT, 4).show();
    }
}
