// Stand-in for the Unified VPN SDK: the job that applies the notification
// config.
package unified.vpn.sdk;

import java.util.concurrent.Callable;

public class ApplyNotificationConfigJob implements Callable<SdkNotificationConfig> {
    public final SdkExecutor handler;
    public final SdkNotificationConfig config;

    public ApplyNotificationConfigJob(SdkExecutor handler, SdkNotificationConfig config) {
        this.handler = handler;
        this.config = config;
    }

    @Override
    public SdkNotificationConfig call() {
        SdkDependencies.getInstance().notificationConfig = config;
        return config;
    }
}
