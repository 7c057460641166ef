// Stand-in for the Unified VPN SDK: the access object built from a config.
package unified.vpn.sdk;

public class ConfiguredSdk extends UnifiedSdk {
    public final ClientInfo config;
    public final EventListeners events;

    public ConfiguredSdk(ClientInfo config, EventListeners events) {
        this.config = config;
        this.events = events;
    }
}
