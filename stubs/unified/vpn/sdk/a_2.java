// Stand-in for the Unified VPN SDK (obfuscated name kept): a completion callback.
package unified.vpn.sdk;

public interface a_2 {
    void complete();

    void aux(yi error);
}
