// Stand-in for the Unified VPN SDK (obfuscated name kept): a success/failure callback.
package unified.vpn.sdk;

public interface prn_2 {
    void Aux(Object response);

    void aux(yi error);
}
