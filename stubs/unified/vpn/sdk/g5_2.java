// Stand-in for the Unified VPN SDK (obfuscated name kept): receives each step of the VPN
// permission request.
package unified.vpn.sdk;

public interface g5_2 {
    void aux(int step, Object result);
}
