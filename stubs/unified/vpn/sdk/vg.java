// Stand-in for the Unified VPN SDK (obfuscated name kept): the SDK's static entry.
package unified.vpn.sdk;

public class vg {
    /** The SDK version. */
    public static final int aux = 1;

    /** The cached access object. */
    public static zg Aux() {
        return (zg) zg.aux.get("[vpnAccess]");
    }
}
