// Stand-in for the Unified VPN SDK: the SDK's logger.
package unified.vpn.sdk;

import android.util.Log;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Logs an error. */
    public void error(Throwable error) {
        Log.e(tag, error.toString(), error);
    }
}
