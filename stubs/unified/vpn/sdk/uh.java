// Stand-in for the Unified VPN SDK (obfuscated name kept): holds the SDK's executor.
package unified.vpn.sdk;

import java.util.concurrent.Executor;

public class uh {
    public final Executor Aux;

    public uh(Executor executor) {
        this.Aux = executor;
    }
}
