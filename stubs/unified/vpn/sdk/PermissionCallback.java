// Stand-in for the Unified VPN SDK: receives each step of the VPN
// permission request.
package unified.vpn.sdk;

public interface PermissionCallback {
    void onStep(int step, Object result);
}
