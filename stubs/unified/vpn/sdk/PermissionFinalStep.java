// Stand-in for the Unified VPN SDK: the final step of the VPN permission
// request; it reports the result to its callback.
package unified.vpn.sdk;

public class PermissionFinalStep {
    public final PermissionCallback callback;
    public final int step;

    public PermissionFinalStep(PermissionCallback callback, int step) {
        this.callback = callback;
        this.step = step;
    }

    void onResult(Object result) {
        callback.onStep(step, result);
    }
}
