// Stand-in for the Unified VPN SDK: the VPN device, on the state of its UnifiedSdk.
package unified.vpn.sdk;

import java.util.ArrayList;
import java.util.List;

public class VpnDevice implements Vpn {
    private final UnifiedSdk sdk;
    private final List<Callback<VpnState>> listeners = new ArrayList<>();

    VpnDevice(UnifiedSdk sdk) {
        this.sdk = sdk;
    }

    /** Start: needs a logged-in user, then the state is CONNECTED. */
    public void start(SessionConfig config, CompletableCallback callback) {
        UnifiedSdk.post(() -> {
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
    public void stop(CompletableCallback callback) {
        UnifiedSdk.post(() -> {
            sdk.session = null;
            setState(VpnState.IDLE);
            callback.complete();
        });
    }

    /** The current state. */
    public void getState(Callback<VpnState> callback) {
        UnifiedSdk.post(() -> callback.success(sdk.state));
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
