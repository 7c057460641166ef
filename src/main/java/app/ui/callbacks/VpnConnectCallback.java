/*
 * Starts a VPN session once the preceding check answers true. It builds a SessionConfig with three
 * transports, hydra as the primary one, the country selected in MainActivity, and one bypass rule
 * for two domain patterns. It then starts the VPN device, with VpnConnectedCallback handling the
 * outcome. A false answer does nothing, and a failure shows a login prompt and restarts login.
 */
package app.ui.callbacks;

import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;

import unified.vpn.sdk.VpnDevice;
import unified.vpn.sdk.TrafficRule;
import unified.vpn.sdk.Vpn;
import unified.vpn.sdk.ResponseCallback;
import unified.vpn.sdk.SessionConfig;
import unified.vpn.sdk.SdkEntry;
import unified.vpn.sdk.SdkException;

public final class VpnConnectCallback implements ResponseCallback {
    public final MainActivity activity;

    public VpnConnectCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void success(Object response) {
        // The response is unboxed as Boolean, so a null response throws NullPointerException.
        if ((Boolean) response) {
            ArrayList<String> transports = new ArrayList<>();
            transports.add("hydra");
            transports.add("openvpn_tcp");
            transports.add("openvpn_udp");
            LinkedList<String> bypassDomains = new LinkedList<>();
            bypassDomains.add("*facebook.com");
            bypassDomains.add("*wtfismyip.com");
            Vpn vpn = SdkEntry.getInstance().getVpn();
            SessionConfig.Builder builder = new SessionConfig.Builder();
            builder.reason = "m_ui";
            // The builder's existing transports are cleared first, so the session uses exactly
            // these three.
            builder.transports.clear();
            builder.transports.addAll(transports);
            // The value is passed on unchanged, including the empty string that VpnStatusCallback
            // sets after an error.
            builder.country = activity.selectedCountry;
            builder.primaryTransport = "hydra";
            Map map = Collections.emptyMap();
            // The rule is built from an empty map plus the two domain patterns, each with a
            // leading asterisk.
            TrafficRule.Bypass rule = new TrafficRule.Bypass(map, bypassDomains);
            builder.rules.add(rule);
            SessionConfig vpnConfig = new SessionConfig(builder);
            VpnConnectedCallback callback = new VpnConnectedCallback(this);
            ((VpnDevice) vpn).start(vpnConfig, callback);
        }
    }

    @Override
    public final void failure(SdkException error) {
        activity.showMessage("Login is not done please, wait");
        MainActivity.startLogin(this.activity);
    }
}
