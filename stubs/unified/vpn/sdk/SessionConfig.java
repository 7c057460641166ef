// Stand-in for the Unified VPN SDK: the session config of a VPN start.
package unified.vpn.sdk;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    public final String reason;
    public final List<String> transports;
    public final String country;
    public final String primaryTransport;
    public final List<TrafficRule> rules;

    public SessionConfig(Builder builder) {
        reason = builder.reason;
        transports = new ArrayList<>(builder.transports);
        country = builder.country;
        primaryTransport = builder.primaryTransport;
        rules = new ArrayList<>(builder.rules);
    }

    public static class Builder {
        public String reason;
        public List<String> transports = new ArrayList<>();
        public String country;
        public String primaryTransport;
        public List<TrafficRule> rules = new ArrayList<>();
    }
}
