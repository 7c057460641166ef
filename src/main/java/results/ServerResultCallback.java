/*
 * Ignores a cancelled picker or one that returned no data. Otherwise it stores the picked country
 * string on the owner's main activity, shows an interstitial, and then asks the VPN for its state
 * with a ReconnectListener bound to the same owner.
 */
package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import com.briremex.super_fast.vpn_lite.MainApplication;
import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import app.android.ActivityResultHolder;
import app.ui.callbacks.LoginResultCallback;
import app.ui.callbacks.ReconnectListener;
import unified.vpn.sdk.VpnDevice;

/**
 * The server picker's result: the chosen country becomes the main screen's, and a connected VPN
 * is reconnected with it.
 */
public final class ServerResultCallback implements ActivityResultHolder.ResultCallback<ActivityResult> {
    public final LoginResultCallback owner;

    public ServerResultCallback(LoginResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        MainActivity activity = owner.activity;
        // The picker returns the country under the My_Country_data extra; the stored value is null
        // when that extra is missing.
        activity.selectedCountry = result.getData().getStringExtra("My_Country_data");
        activity.showInterstitial();
        ((VpnDevice) MainApplication.vpnAccess.getVpn()).getState(new ReconnectListener(owner));
    }
}
