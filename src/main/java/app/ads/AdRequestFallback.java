package app.ads;

/**
 * After an AdRequestException, loads the request again with the fallback loader and applies the
 * same transform.
 */
public final class AdRequestFallback implements FutureTransform {
    public final AdLoadPipeline pipeline;
    public final AdRequestLoader fallbackLoader;
    public final AdRequestInfo requestInfo;
    public final FutureTransform transform;

    public AdRequestFallback(AdLoadPipeline pipeline, AdRequestLoader fallbackLoader, AdRequestInfo requestInfo, FutureTransform transform) {
        this.pipeline = pipeline;
        this.fallbackLoader = fallbackLoader;
        this.requestInfo = requestInfo;
        this.transform = transform;
    }

    @Override
    public AdFuture apply(Object failure) {
        // The failure is not inspected. The request is loaded again through the fallback loader,
        // and the same transform runs on the pipeline's executor.
        return FutureUtils.transformAsync(fallbackLoader.load(requestInfo), transform, pipeline.executor);
    }
}
