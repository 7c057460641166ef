/*
 * Picks what a connect-switch action does from the VPN state it receives. When the state is
 * CONNECTED, it shows a disconnect confirmation dialog holding a medium rectangle banner ad. Any
 * other state asks MainActivity to start a connection. A failed state check only shows a short
 * toast.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.briremex.super_fast.vpn_lite.R;
import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import dialog.DialogBuilderWrapper;
import toast.ToastHelper;
import unified.vpn.sdk.Callback;
import unified.vpn.sdk.VpnException;
import unified.vpn.sdk.VpnState;

public final class VpnStateListener implements Callback<VpnState> {
   final  public MainActivity activity;

    public VpnStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failure(VpnException error) {
        ToastHelper.makeText(activity, "VPN Checking failed", Toast.LENGTH_SHORT, 3).show();
    }

    @Override
    public void success(VpnState state) {
        if (state == VpnState.CONNECTED) {

            DialogBuilderWrapper builder = new DialogBuilderWrapper(activity);

            // The ad view uses the builder's context and becomes the dialog's custom view before
            // loading, so the ad fills in once the request completes.
            AdView adView = new AdView(builder.params.mContext);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest adRequest = new AdRequest.Builder().build();
            builder.params.mView = adView;
            adView.loadAd(adRequest);

            builder.params.mTitle = "Disconnect from VPN";
            builder.params.mIcon = activity.getDrawable(R.mipmap.ic_launcher_foreground);

            builder.params.mMessage = "Are you sure you want to Disconnect?";

            // The positive button keeps the connection, and the neutral Disconnect button hands
            // off to VpnLoginListener.
            builder.setPositiveButton(new KeepConnectedListener(activity));
            builder.setNeutralButton("Disconnect", new VpnLoginListener(activity));
            builder.show();
            // The switch stays on while the dialog is open, because the connection is still up
            // until Disconnect is chosen.
            activity.connectSwitch.setOn(true);
        } else {
            MainActivity.connectVpn(activity);
        }
    }
}
