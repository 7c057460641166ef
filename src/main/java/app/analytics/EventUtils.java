package app.analytics;

/** Event name classes: internal names start with an underscore, public names do not. */
public final class EventUtils {
    private EventUtils() {
    }

    /**
     * Throws on null. The empty string counts as public, not internal.
     */
    public static boolean isInternalName(String name) {
        return name.startsWith("_");
    }

    public static boolean isPublicName(String name) {
        return !name.startsWith("_");
    }
}
