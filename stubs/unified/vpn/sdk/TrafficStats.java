// Stand-in for the Unified VPN SDK: traffic counters, bytes received and sent.
package unified.vpn.sdk;

public class TrafficStats {
    public final long rx;
    public final long tx;

    public TrafficStats(long rx, long tx) {
        this.rx = rx;
        this.tx = tx;
    }
}
