// Stand-in for the Unified VPN SDK (obfuscated name kept): the service's state, holding the last
// traffic counters.
package unified.vpn.sdk;

public class bf {
    public hg aux = new hg(0, 0);
}
