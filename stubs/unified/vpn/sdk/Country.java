// Stand-in for the Unified VPN SDK: a server country.
package unified.vpn.sdk;

public class Country {
    private final String code;

    public Country(String code) {
        this.code = code;
    }

    /** The country code. */
    public String getCountry() {
        return code;
    }
}
