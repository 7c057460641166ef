/*
 * Builds a new RuntimeService on each get call. Its context, plugin, event source, executor,
 * storage and notifier come from the six providers given at construction, and its config is the
 * shared default RuntimeConfig.
 */
package app.ads;

import android.content.Context;

import inject.Checks;

import java.util.concurrent.ScheduledExecutorService;

public final class RuntimeServiceFactory implements ValueFactory {

    public final ValueProvider contextProvider;
    public final ValueProvider pluginProvider;
    public final ValueProvider eventProvider;
    public final ValueProvider executorProvider;
    public final ValueProvider storageProvider;
    public final ValueProvider notifierProvider;

    public RuntimeServiceFactory(ValueProvider contextProvider, ValueProvider pluginProvider, ValueProvider eventProvider, ValueProvider executorProvider, ValueProvider storageProvider, ValueProvider notifierProvider) {
        this.contextProvider = contextProvider;
        this.pluginProvider = pluginProvider;
        this.eventProvider = eventProvider;
        this.executorProvider = executorProvider;
        this.storageProvider = storageProvider;
        this.notifierProvider = notifierProvider;
    }

    @Override
    public final Object get() {
        // Three providers are cast to concrete factory types and queried through their own
        // methods; the other three use the generic get. A provider of another type fails with
        // ClassCastException.
        final Context context = ((ContextFactory) this.contextProvider).getContext();
        final PluginService plugin = ((PluginFactory) this.pluginProvider).getPlugin();
        final EventSource eventSource = ((EventSourceFactory) this.eventProvider).get();

        // The config is the shared static default and is passed to Checks.checkNotNull before the
        // service is built.
        RuntimeConfig config = RuntimeConfigs.defaultConfig;
        Checks.checkNotNull(config);

        return new RuntimeService(context, plugin, eventSource, config, ((ScheduledExecutorService) this.executorProvider.get()), ((StorageService) this.storageProvider.get()), ((Notifier) this.notifierProvider.get()));
    }
}
