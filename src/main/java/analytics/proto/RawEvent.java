package analytics.proto;

import java.util.Map;

/** An event as a caller hands it in: its name, its params as a map, and its time. */
public final class RawEvent {
    public final String name;
    /**
     * The caller's map is kept as the same object, so later changes the caller makes to it show
     * through here.
     */
    public final Map params;
    public final long timestamp;

    public RawEvent(String name, Map params, long timestamp) {
        this.name = name;
        this.params = params;
        this.timestamp = timestamp;
    }
}
