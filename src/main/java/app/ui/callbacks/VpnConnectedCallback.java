/*
 * Handles the outcome of starting the VPN session that VpnConnectCallback built. On completion it
 * shows a VPN Connected toast and loads an interstitial ad for MainActivity. On error it resets
 * the activity's connection state, then hands the exception to handleError.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import java.util.Objects;

import toast.ToastHelper;
import unified.vpn.sdk.CompletableCallback;
import unified.vpn.sdk.SdkException;

public final class VpnConnectedCallback implements CompletableCallback {
    public final VpnConnectCallback owner;

    public VpnConnectedCallback(VpnConnectCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void complete() {
        ToastHelper.makeText(owner.activity, "VPN Connected", Toast.LENGTH_SHORT, 1).show();
        MainActivity activity = owner.activity;
        // This null check comes after the toast call has already used the activity, so it only
        // guards the ad load.
        Objects.requireNonNull(activity);
        // The ad is only requested after the connection succeeds; its events go to
        // InterstitialLoadCallback.
        InterstitialAd.load(
                activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialLoadCallback(activity));
    }

    @Override
    public final void error(SdkException error) {
        // The reset runs before handleError, so the connection state is cleared even if
        // handleError throws.
        MainActivity.resetConnectionState(owner.activity);
        owner.activity.handleError(error);
    }
}
