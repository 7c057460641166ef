package app.ads;

/**
 * The load itself: answers the ad data that the configuration carries.
 */
public final class AdLoadTask implements FutureTransform {
    public final AdConfiguration configuration;

    public AdLoadTask(AdLoaderImpl loader, ServerResponse response, AdConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public AdFuture apply(Object input) {
        // Ignores the input and completes at once with the configuration's data.
        return FutureUtils.immediate(configuration.extra.data);
    }
}
