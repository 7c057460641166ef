// Stand-in for the Unified VPN SDK: the job that sets the SDK up with a
// client config.
package unified.vpn.sdk;

import java.util.concurrent.Callable;

public class SetUpSdkJob implements Callable<ClientInfo> {
    public final SdkExecutor handler;
    public final ClientInfo config;
    public final EventListeners events;

    public SetUpSdkJob(SdkExecutor handler, ClientInfo config, EventListeners events) {
        this.handler = handler;
        this.config = config;
        this.events = events;
    }

    @Override
    public ClientInfo call() {
        return config;
    }
}
