package analytics.proto;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler that delayed analytics work is posted to.
 */
public final class COMK_2 extends Handler {
    public COMK_2(Looper looper) {
        super(looper);
    }
}
