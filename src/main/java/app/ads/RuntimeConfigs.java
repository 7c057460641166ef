package app.ads;

/**
 * The runtime config shared by every RuntimeService.
 */
public final class RuntimeConfigs {
    /**
     * Static and non-final, so replacing it changes the config for every later reader.
     */
    public static RuntimeConfig defaultConfig = new RuntimeConfig();

    private RuntimeConfigs() {
    }
}
