// Stand-in for the Unified VPN SDK: the service's state, holding the last
// traffic counters.
package unified.vpn.sdk;

public class VpnServiceState {
    public TrafficStats lastTraffic = new TrafficStats(0, 0);
}
