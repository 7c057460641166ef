// Stand-in for the Unified VPN SDK (obfuscated name kept): the VPN device, on the state of its zg.
package unified.vpn.sdk;

import java.util.ArrayList;
import java.util.List;

public class CoB4_2 implements li {
    private final zg sdk;
    private final List<Callback<VpnState>> listeners = new ArrayList<>();

    CoB4_2(zg sdk) {
        this.sdk = sdk;
    }

    /** Start: needs a logged-in user, then the state is CONNECTED. */
    public void aux(qe config, CompletableCallback callback) {
        zg.post(() -> {
            if (!sdk.loggedIn) {
                callback.error(new SdkException("User is not logged in"));
                return;
            }
            sdk.session = config;
            setState(VpnState.CONNECTED);
            callback.complete();
        });
    }

    /** Stop: back to IDLE; completes also when already stopped. */
    public void Aux(CompletableCallback callback) {
        zg.post(() -> {
            sdk.session = null;
            setState(VpnState.IDLE);
            callback.complete();
        });
    }

    /** The current state. */
    public void getState(Callback<VpnState> callback) {
        zg.post(() -> callback.success(sdk.state));
    }

    /** Reports the current state, then each change, until removed. */
    public void addStateListener(Callback<VpnState> listener) {
        listeners.add(listener);
        getState(listener);
    }

    public void removeStateListener(Callback<VpnState> listener) {
        listeners.remove(listener);
    }

    private void setState(VpnState state) {
        sdk.state = state;
        for (Callback<VpnState> listener : new ArrayList<>(listeners)) {
            listener.success(state);
        }
    }
}
