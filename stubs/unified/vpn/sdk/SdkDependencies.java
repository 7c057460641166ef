// Stand-in for the Unified VPN SDK: the SDK's dependency holder.
package unified.vpn.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SdkDependencies {
    private static SdkDependencies instance;

    /** Runs work on the main looper. */
    public static final Executor MAIN_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);

    public final SdkExecutor sdkExecutor = new SdkExecutor(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "vpn-sdk");
        thread.setDaemon(true);
        return thread;
    }));
    public final Starter starter = new Starter();
    public volatile List<TransportConfig> transports;
    public volatile SdkNotificationConfig notificationConfig;

    public static synchronized SdkDependencies getInstance() {
        if (instance == null) {
            instance = new SdkDependencies();
        }
        return instance;
    }

    /** Marks the SDK started once its configuration has been handed over. */
    public static final class Starter {
        public volatile boolean started;

        public void start() {
            started = true;
        }
    }
}
