// Stand-in for the Unified VPN SDK (obfuscated name kept): the logged-in user.
package unified.vpn.sdk;

public class ki {
    public final String id;

    public ki(String id) {
        this.id = id;
    }
}
