package app.ads;

import android.content.Context;

import inject.Checks;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Each get builds a new RuntimeService from the six providers. The config is always the shared
 * default.
 */
public final class RuntimeServiceFactory implements ProviderFactory2 {

    public final Provider contextProvider;
    public final Provider pluginProvider;
    public final Provider eventProvider;
    public final Provider executorProvider;
    public final Provider storageProvider;
    public final Provider notifierProvider;

    public RuntimeServiceFactory(Provider contextProvider, Provider pluginProvider, Provider eventProvider, Provider executorProvider, Provider storageProvider, Provider notifierProvider) {
        this.contextProvider = contextProvider;
        this.pluginProvider = pluginProvider;
        this.eventProvider = eventProvider;
        this.executorProvider = executorProvider;
        this.storageProvider = storageProvider;
        this.notifierProvider = notifierProvider;
    }

    @Override
    public final Object get() {
        // The first three providers are cast to concrete factory types, so any other Provider in
        // those slots throws ClassCastException.
        final Context context = ((ContextFactory) this.contextProvider).getContext();
        final PluginService plugin = ((PluginFactory) this.pluginProvider).getPlugin();
        final EventSource eventSource = ((EventSourceFactory) this.eventProvider).get();

        RuntimeConfig config = RuntimeConfigs.defaultConfig;
        // The default config must be set before get is called.
        Checks.checkNotNull(config);

        return new RuntimeService(context, plugin, eventSource, config, ((ScheduledExecutorService) this.executorProvider.get()), ((StorageService) this.storageProvider.get()), ((Notifier) this.notifierProvider.get()));
    }
}
