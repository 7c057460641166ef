// Stand-in for the Unified VPN SDK: holds the SDK's executor.
package unified.vpn.sdk;

import java.util.concurrent.Executor;

public class SdkExecutor {
    public final Executor executor;

    public SdkExecutor(Executor executor) {
        this.executor = executor;
    }
}
