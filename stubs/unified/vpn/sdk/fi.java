// Stand-in for the Unified VPN SDK (obfuscated name kept): the VPN service holder; aux is the
// context that asks for the VPN permission.
package unified.vpn.sdk;

public class fi {
    public Object aux;
}
