package app.analytics;

/**
 * Per-app string settings that override a flag's default.
 */
public interface ConfigSource {
    /**
     * Returns null when there is no override, and the flag's default is then used.
     */
    String getConfigString(String appId, String key);
}
