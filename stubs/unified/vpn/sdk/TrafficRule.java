// Stand-in for the Unified VPN SDK: a traffic rule for a list of domains.
package unified.vpn.sdk;

import java.util.List;
import java.util.Map;

public class TrafficRule {
    public final String action;
    public final Map options;
    public final List<String> domains;

    public TrafficRule(String action, Map options, List<String> domains) {
        this.action = action;
        this.options = options;
        this.domains = domains;
    }

    /** The rule's group key: its action. */
    public String getAction() {
        return action;
    }

    /** Whether the rule applies to any domain. */
    public boolean hasDomains() {
        return !domains.isEmpty();
    }

    /** A rule that lets the listed domains bypass the VPN. */
    public static class Bypass extends TrafficRule {
        public Bypass(Map options, List<String> domains) {
            super("bypass", options, domains);
        }
    }
}
