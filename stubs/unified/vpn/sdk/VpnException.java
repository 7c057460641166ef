// Stand-in for the Unified VPN SDK: the SDK's error.
package unified.vpn.sdk;

public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }
}
