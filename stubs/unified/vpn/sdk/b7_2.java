// Stand-in for the Unified VPN SDK (obfuscated name kept): the SDK's logger.
package unified.vpn.sdk;

import android.util.Log;

public class b7_2 {
    public final String tag;

    public b7_2(String tag) {
        this.tag = tag;
    }

    /** Logs an error. */
    public void Aux(Throwable error) {
        Log.e(tag, error.toString(), error);
    }
}
