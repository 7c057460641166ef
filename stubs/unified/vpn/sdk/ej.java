// Stand-in for the Unified VPN SDK (obfuscated name kept): a VPN state change sent to a remote
// callback.
package unified.vpn.sdk;

public class ej {
    public final VpnState state;

    public ej(VpnState state) {
        this.state = state;
    }
}
