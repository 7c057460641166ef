// Stand-in for the Unified VPN SDK: the logged-in user.
package unified.vpn.sdk;

public class User {
    public final String id;

    public User(String id) {
        this.id = id;
    }
}
