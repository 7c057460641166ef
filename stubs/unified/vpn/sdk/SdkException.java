// Stand-in for the Unified VPN SDK: the SDK error that callbacks receive.
package unified.vpn.sdk;

public class SdkException extends VpnException {
    public SdkException(String message) {
        super(message);
    }
}
