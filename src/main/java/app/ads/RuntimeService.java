/*
 * Immutable bundle of the services one runtime needs: the Android context, plugin, event source,
 * config, a scheduled executor, storage and a notifier.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class RuntimeService {
    public final Context context;
    public final PluginService plugin;
    public final EventSource eventSource;
    public final RuntimeConfig config;
    public final ScheduledExecutorService executor;
    public final StorageService storage;
    public final Notifier notifier;

    public RuntimeService(Context context, PluginService plugin, EventSource eventSource, RuntimeConfig config,
                          ScheduledExecutorService executor, StorageService storage, Notifier notifier) {
        // The constructor only stores the references it is given. None of them are checked, so
        // callers must supply every one.
        this.context = context;
        this.plugin = plugin;
        this.eventSource = eventSource;
        this.config = config;
        this.executor = executor;
        this.storage = storage;
        this.notifier = notifier;
    }
}
