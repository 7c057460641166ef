// Stand-in for the Unified VPN SDK (obfuscated name kept): traffic counters, bytes received and sent.
package unified.vpn.sdk;

public class hg {
    public final long rx;
    public final long tx;

    public hg(long rx, long tx) {
        this.rx = rx;
        this.tx = tx;
    }
}
