// Stand-in for the Unified VPN SDK (obfuscated name kept): the final step of the VPN permission
// request; it reports the result to its callback.
package unified.vpn.sdk;

public class b4_2 {
    public final g5_2 callback;
    public final int step;

    public b4_2(g5_2 callback, int step) {
        this.callback = callback;
        this.step = step;
    }

    void aux(Object result) {
        callback.aux(step, result);
    }
}
