// Stand-in for the Unified VPN SDK (obfuscated name kept): the SDK's dependency holder.
package unified.vpn.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class bi {
    private static bi instance;

    /** Runs work on the main looper. */
    public static final Executor cOP = command -> new Handler(Looper.getMainLooper()).post(command);

    public final uh AUK = new uh(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "vpn-sdk");
        thread.setDaemon(true);
        return thread;
    }));
    public final Starter aux = new Starter();
    public volatile List<ig> transports;
    public volatile hd notificationConfig;

    public static synchronized bi aUx() {
        if (instance == null) {
            instance = new bi();
        }
        return instance;
    }

    /** Marks the SDK started once its configuration has been handed over. */
    public static final class Starter {
        public volatile boolean started;

        public void aUx() {
            started = true;
        }
    }
}
