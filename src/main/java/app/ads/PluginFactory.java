package app.ads;

/**
 * Builds a new PluginService for each request.
 */
public final class PluginFactory implements ValueProvider {
    public PluginService getPlugin() {
        // Nothing is cached: each call, including one through get, gives a new PluginService.
        return new PluginService();
    }

    @Override
    public Object get() {
        return getPlugin();
    }
}
