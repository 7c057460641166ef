// Stand-in for the Unified VPN SDK (obfuscated name kept): the client config (carrier id).
package unified.vpn.sdk;

public class zpt2_2 {
    public final String carrierId;

    zpt2_2(String carrierId) {
        this.carrierId = carrierId;
    }

    public static class aux_2 {
        public String aux;

        public zpt2_2 aux() {
            return new zpt2_2(aux);
        }
    }
}
