package app.ads;

/**
 * Loads an ad for a server response with the configuration it needs.
 */
public interface AdLoader {
    boolean canHandle(ServerResponse response, AdConfiguration configuration);

    AdFuture load(ServerResponse response, AdConfiguration configuration);
}
