// Stand-in for the Unified VPN SDK: a VPN state change sent to a remote
// callback.
package unified.vpn.sdk;

public class VpnStateChange {
    public final VpnState state;

    public VpnStateChange(VpnState state) {
        this.state = state;
    }
}
