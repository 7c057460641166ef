/*
 * Receives the current VPN state. When it is CONNECTED, it shows a reconnect message, status text
 * and switch label, then stops the VPN. The stop result goes to a VpnStatusCallback built on this
 * listener. Other states do nothing, and a failed query goes to the activity's error handler.
 */
package app.ui.callbacks;

import com.briremex.super_fast.vpn_lite.MainApplication;

import unified.vpn.sdk.Callback;
import unified.vpn.sdk.VpnDevice;
import unified.vpn.sdk.VpnException;
import unified.vpn.sdk.VpnState;
import unified.vpn.sdk.Vpn;

public final class ReconnectListener implements Callback<VpnState> {
    /**
     * All UI updates reach the activity through this field.
     */
    public final LoginResultCallback controller;

    public ReconnectListener(LoginResultCallback controller) {
        this.controller = controller;
    }

    @Override
    public void failure(VpnException error) {
        controller.activity.handleError(error);
    }

    @Override
    public void success(VpnState state) {
        if (state == VpnState.CONNECTED) {
            controller.activity.showMessage("Reconnecting to VPN with "+controller.activity.selectedCountry);
            controller.activity.binding.statusBar.statusText.setText("Reconnecting to VPN");
            controller.activity.connectSwitch.setLabelOn("Reconnecting...");
            controller.activity.connectSwitch.setTypeface(controller.activity.labelTypeface);
            // The client from the shared application access point is cast to VpnDevice to reach
            // stop, so a Vpn of another type throws ClassCastException.
            Vpn client = MainApplication.vpnAccess.getVpn();
            ((VpnDevice)client).stop(new VpnStatusCallback(this));
        }
    }
}
