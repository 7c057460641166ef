// Stand-in for the Unified VPN SDK (obfuscated name kept): a request to start the VPN service.
package unified.vpn.sdk;

public class f6_2 {
    public fi prn;
}
