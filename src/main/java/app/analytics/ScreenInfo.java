package app.analytics;

/**
 * A screen: its name, class and id.
 */
public final class ScreenInfo {
    public final String name;
    public final String className;
    public final long id;

    /**
     * All fields are final; a changed screen needs a new instance.
     */
    public ScreenInfo(String name, String className, long id) {
        this.name = name;
        this.className = className;
        this.id = id;
    }
}
