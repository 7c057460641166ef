// Stand-in for the Unified VPN SDK: the client config (carrier id).
package unified.vpn.sdk;

public class ClientInfo {
    public final String carrierId;

    ClientInfo(String carrierId) {
        this.carrierId = carrierId;
    }

    public static class Builder {
        public String carrierId;

        public ClientInfo build() {
            return new ClientInfo(carrierId);
        }
    }
}
