// Stand-in for the Unified VPN SDK (obfuscated name kept): the VPN device, on the state of its zg.
package unified.vpn.sdk;

public class CoB4_2 implements li {
    private final zg sdk;

    CoB4_2(zg sdk) {
        this.sdk = sdk;
    }

    /** Start: needs a logged-in user, then the state is CONNECTED. */
    public void aux(qe config, a_2 callback) {
        zg.post(() -> {
            if (!sdk.loggedIn) {
                callback.aux(new yi("User is not logged in"));
                return;
            }
            sdk.session = config;
            sdk.state = VpnState.CONNECTED;
            callback.complete();
        });
    }

    /** Stop: back to IDLE; completes also when already stopped. */
    public void Aux(a_2 callback) {
        zg.post(() -> {
            sdk.session = null;
            sdk.state = VpnState.IDLE;
            callback.complete();
        });
    }

    /** The current state. */
    public void getState(Callback<VpnState> callback) {
        zg.post(() -> callback.success(sdk.state));
    }
}
