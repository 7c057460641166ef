// Stand-in for the Unified VPN SDK (obfuscated name kept): a server country.
package unified.vpn.sdk;

public class e1_2 {
    private final String code;

    public e1_2(String code) {
        this.code = code;
    }

    /** The country code. */
    public String aux() {
        return code;
    }
}
