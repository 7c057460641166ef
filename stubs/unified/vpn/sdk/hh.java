// Stand-in for the Unified VPN SDK (obfuscated name kept): the job that installs the transports.
package unified.vpn.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class hh implements Callable<List<ig>> {
    public final uh handler;
    public final ArrayList<ig> transports;

    public hh(uh handler, ArrayList<ig> transports) {
        this.handler = handler;
        this.transports = transports;
    }

    @Override
    public List<ig> call() {
        bi.aUx().transports = new ArrayList<>(transports);
        return transports;
    }
}
