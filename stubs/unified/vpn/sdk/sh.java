// Stand-in for the Unified VPN SDK (obfuscated name kept): the job that sets the SDK up with a
// client config.
package unified.vpn.sdk;

import java.util.concurrent.Callable;

public class sh implements Callable<zpt2_2> {
    public final uh handler;
    public final zpt2_2 config;
    public final eh events;

    public sh(uh handler, zpt2_2 config, eh events) {
        this.handler = handler;
        this.config = config;
        this.events = events;
    }

    @Override
    public zpt2_2 call() {
        return config;
    }
}
