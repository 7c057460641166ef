package app.ads;

import app.analytics.ValueMatcher;

/** Resolves the public name of an event, as a config or caller gives it, to the name events carry. */
public final class EventNameResolver {
    /**
     * PUBLIC_NAMES[i] resolves to EVENT_NAMES[i], so both arrays must keep the same length and
     * order.
     */
    private static final String[] PUBLIC_NAMES = {"error"};
    private static final String[] EVENT_NAMES = {"_err"};

    private EventNameResolver() {
    }

    /** The name events carry for a public event name, or null when the name has none. */
    public static String resolve(String eventName) {
        return ValueMatcher.Matcher.match(eventName, PUBLIC_NAMES, EVENT_NAMES);
    }
}
