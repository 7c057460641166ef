/*
 * Loads a request asynchronously, answering an AdFuture for its result.
 */
package app.ads;

public interface AdRequestLoader {
    AdFuture load(AdRequestInfo requestInfo);
}
