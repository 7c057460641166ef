// Stand-in for the Unified VPN SDK the access object built from a config.
package unified.vpn.sdk;

public class ConfiguredSdk extends UnifiedSdk {
    public final zpt2_2 config;
    public final eh events;

    public ConfiguredSdk(zpt2_2 config, eh events) {
        this.config = config;
        this.events = events;
    }
}
