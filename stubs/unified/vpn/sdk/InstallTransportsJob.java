// Stand-in for the Unified VPN SDK: the job that installs the transports.
package unified.vpn.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class InstallTransportsJob implements Callable<List<TransportConfig>> {
    public final SdkExecutor handler;
    public final ArrayList<TransportConfig> transports;

    public InstallTransportsJob(SdkExecutor handler, ArrayList<TransportConfig> transports) {
        this.handler = handler;
        this.transports = transports;
    }

    @Override
    public List<TransportConfig> call() {
        SdkDependencies.getInstance().transports = new ArrayList<>(transports);
        return transports;
    }
}
