// Stand-in for the Unified VPN SDK: the success step of the VPN permission
// request; it reports the result to its callback and passes it on.
package unified.vpn.sdk;

public class PermissionSuccessStep {
    public final PermissionCallback callback;
    public final int step;

    public PermissionSuccessStep(PermissionCallback callback, int step) {
        this.callback = callback;
        this.step = step;
    }

    Object onResult(Object result) {
        callback.onStep(step, result);
        return result;
    }
}
