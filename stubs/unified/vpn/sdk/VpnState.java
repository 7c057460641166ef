// Stand-in for the Unified VPN SDK: the state of the VPN device.
package unified.vpn.sdk;

public enum VpnState {
    IDLE,
    CONNECTED
}
