// Stand-in for the Unified VPN SDK (obfuscated name kept): a traffic rule for a list of domains.
package unified.vpn.sdk;

import java.util.List;
import java.util.Map;

public class gg {
    public final String action;
    public final Map options;
    public final List<String> domains;

    public gg(String action, Map options, List<String> domains) {
        this.action = action;
        this.options = options;
        this.domains = domains;
    }

    /** The rule's group key: its action. */
    public String aUx() {
        return action;
    }

    /** Whether the rule applies to any domain. */
    public boolean auX() {
        return !domains.isEmpty();
    }

    /** A rule that lets the listed domains bypass the VPN. */
    public static class AuN_2 extends gg {
        public AuN_2(Map options, List<String> domains) {
            super("bypass", options, domains);
        }
    }
}
