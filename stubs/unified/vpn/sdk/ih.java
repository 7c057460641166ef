// Stand-in for the Unified VPN SDK (obfuscated name kept): the job that applies the notification
// config.
package unified.vpn.sdk;

import java.util.concurrent.Callable;

public class ih implements Callable<hd> {
    public final uh handler;
    public final hd config;

    public ih(uh handler, hd config) {
        this.handler = handler;
        this.config = config;
    }

    @Override
    public hd call() {
        bi.aUx().notificationConfig = config;
        return config;
    }
}
