// Stand-in for the Unified VPN SDK (obfuscated name kept): the SDK's event bus.
package unified.vpn.sdk;

public class fh {
}
