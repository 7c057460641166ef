// Stand-in for the Unified VPN SDK (obfuscated name kept): the access object built from a config.
package unified.vpn.sdk;

public class dh extends zg {
    public final zpt2_2 config;
    public final eh events;

    public dh(zpt2_2 config, eh events) {
        this.config = config;
        this.events = events;
    }
}
