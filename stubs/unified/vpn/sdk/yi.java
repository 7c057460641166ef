// Stand-in for the Unified VPN SDK (obfuscated name kept): the SDK error that callbacks receive.
package unified.vpn.sdk;

public class yi extends VpnException {
    public yi(String message) {
        super(message);
    }
}
