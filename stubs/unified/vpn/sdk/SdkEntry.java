// Stand-in for the Unified VPN SDK: the SDK's static entry.
package unified.vpn.sdk;

public class SdkEntry {
    /** The SDK version. */
    public static final int VERSION = 1;

    /** The cached access object. */
    public static UnifiedSdk getInstance() {
        return (UnifiedSdk) UnifiedSdk.instances.get("[vpnAccess]");
    }
}
