// Stand-in for the Unified VPN SDK (obfuscated name kept): the SDK's event listeners on a bus.
package unified.vpn.sdk;

public class eh {
    public final fh bus;

    public eh(fh bus) {
        this.bus = bus;
    }
}
