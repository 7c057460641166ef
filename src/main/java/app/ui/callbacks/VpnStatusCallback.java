/*
 * Both outcomes reach MainActivity through owner.controller.activity. On error, selectedCountry is
 * cleared to an empty string before the connection state is refreshed, so the refresh and any
 * later connect see no country. The exception then goes to handleError.
 */
package app.ui.callbacks;

import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import unified.vpn.sdk.CompletableCallback;
import unified.vpn.sdk.SdkException;

/**
 * Outcome of a VPN state change started through ReconnectListener; both paths refresh the
 * connection UI.
 */
public final class VpnStatusCallback implements CompletableCallback {
    /**
     * The owning ReconnectListener; its controller field supplies the activity for both outcomes.
     */
    public final ReconnectListener owner;

    public VpnStatusCallback(ReconnectListener owner) {
        this.owner = owner;
    }

    @Override
    public final void complete() {
        MainActivity.updateConnectionState(owner.controller.activity);
    }

    @Override
    public final void error(SdkException error) {
        MainActivity activity = owner.controller.activity;
        activity.selectedCountry = "";
        MainActivity.updateConnectionState(activity);
        owner.controller.activity.handleError(error);
    }
}
