// Stand-in for the Unified VPN SDK: the SDK's event bus.
package unified.vpn.sdk;

public class EventBus {
}
