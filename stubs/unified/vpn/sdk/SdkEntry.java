// Stand-in for the Unified VPN SDK: the SDK's static entry.
package unified.vpn.sdk;

public class SdkEntry {
    /** The cached access object. */
    public static UnifiedSdk getInstance() {
        return (UnifiedSdk) UnifiedSdk.instances.get("[vpnAccess]");
    }
}
