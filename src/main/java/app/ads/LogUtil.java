/*
 * Static helper that writes a warning to the Android log under a tag.
 */
package app.ads;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
