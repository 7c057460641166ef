/*
 * Builds the future for one ad request. The primary loader runs unless zzs.zzy accepts the
 * request's payload, and its result goes through the caller's async transform. Any
 * AdRequestException from that chain is handed to an AdRequestFallback, which holds this pipeline,
 * the fallback loader, the request and the transform. Every stage runs on the pipeline's executor.
 */
package app.ads;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.ExecutionException;

public final class AdLoadPipeline {
    public final ListeningExecutor executor;
    public final PipelineDependency dependency;
    public final DeferredValue deferredValue;

    public AdLoadPipeline(ListeningExecutor executor, PipelineDependency dependency, DeferredValue deferredValue) {
        this.executor = executor;
        this.dependency = dependency;
        this.deferredValue = deferredValue;
    }

    public final AdFuture requestAd(AdRequestInfo requestInfo, AdRequestLoader loader, AdRequestLoader fallbackLoader, FutureTransform transform) {
        String payload = requestInfo.payload;
        zzt.zzp();
        AdFuture future;
        // A payload accepted here skips the loader and fails at once with AdRequestException(1).
        // That failure still reaches the fallback, because the outer catch on the return line
        // wraps the whole chain.
        if (zzs.zzy(payload)) {
            future = new FailedFuture(new AdRequestException(1));
        } else {
            // Loader failures that arrive as ExecutionException are handled by
            // ExecutionErrorHandler before the transform is applied.
            future = FutureUtils.catching(loader.load(requestInfo), ExecutionException.class, ExecutionErrorHandler.INSTANCE, this.executor);
        }
        return FutureUtils.catching(FutureUtils.transformAsync(ChainedFuture.from(future), transform, this.executor), AdRequestException.class, new AdRequestFallback(this, fallbackLoader, requestInfo, transform), this.executor);
    }
}
