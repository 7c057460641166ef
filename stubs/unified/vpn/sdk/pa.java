// Stand-in for the Unified VPN SDK (obfuscated name kept): the success step of the VPN permission
// request; it reports the result to its callback and passes it on.
package unified.vpn.sdk;

public class pa {
    public final g5_2 callback;
    public final int step;

    public pa(g5_2 callback, int step) {
        this.callback = callback;
        this.step = step;
    }

    Object aux(Object result) {
        callback.aux(step, result);
        return result;
    }
}
