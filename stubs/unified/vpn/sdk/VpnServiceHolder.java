// Stand-in for the Unified VPN SDK: the VPN service holder; context is the
// context that asks for the VPN permission.
package unified.vpn.sdk;

public class VpnServiceHolder {
    public Object context;
}
