/*
 * Loads an ad only for configurations that carry extra data. The load work runs as an AdLoadTask
 * on the loader's executor and is returned as a future.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdLoaderImpl implements AdLoader {
    public final AdComponentFactory componentFactory;
    public final Context context;
    public final Executor executor;
    public final ViewBinder viewBinder;

    public AdLoaderImpl(AdComponentFactory componentFactory, Context context, Executor executor, ViewBinder viewBinder) {
        this.context = context;
        this.componentFactory = componentFactory;
        this.executor = executor;
        this.viewBinder = viewBinder;
    }

    @Override
    public final boolean canHandle(ServerResponse response, AdConfiguration configuration) {
        ConfigurationExtra extra = configuration.extra;
        // Both the extra and its data must be non-null; a configuration without either is
        // declined.
        return extra != null && extra.data != null;
    }

    @Override
    public final AdFuture load(ServerResponse response, AdConfiguration configuration) {
        // Chaining onto an already-completed null future runs AdLoadTask on the executor rather
        // than on the caller's thread, and yields its result as an AdFuture.
        return FutureUtils.transformAsync(FutureUtils.immediate(null), new AdLoadTask(this, response, configuration), this.executor);
    }
}
