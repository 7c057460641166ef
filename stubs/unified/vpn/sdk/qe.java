// Stand-in for the Unified VPN SDK (obfuscated name kept): the session config of a VPN start.
package unified.vpn.sdk;

import java.util.ArrayList;
import java.util.List;

public class qe {
    public final String reason;
    public final List<String> transports;
    public final String country;
    public final String primaryTransport;
    public final List<gg> rules;

    public qe(AUZ_2 builder) {
        reason = builder.AUZ;
        transports = new ArrayList<>(builder.CoB);
        country = builder.auX;
        primaryTransport = builder.AUF;
        rules = new ArrayList<>(builder.Aux);
    }

    public static class AUZ_2 {
        public String AUZ;
        public List<String> CoB = new ArrayList<>();
        public String auX;
        public String AUF;
        public List<gg> Aux = new ArrayList<>();
    }
}
