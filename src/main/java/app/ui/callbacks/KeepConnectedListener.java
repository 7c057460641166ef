/*
 * Dialog button handler that leaves the VPN connection running and turns the activity's connect
 * switch back on.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.briremex.super_fast.vpn_lite.activity.MainActivity;

public final class KeepConnectedListener implements DialogInterface.OnClickListener {
    final  public MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.connectSwitch.setOn(true);
        activity.connectSwitch.setOn(true);
    }

    public KeepConnectedListener(MainActivity activity) {
        this.activity = activity;
    }
}
