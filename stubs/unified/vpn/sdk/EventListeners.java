// Stand-in for the Unified VPN SDK: the SDK's event listeners on a bus.
package unified.vpn.sdk;

public class EventListeners {
    public final EventBus bus;

    public EventListeners(EventBus bus) {
        this.bus = bus;
    }
}
