/*
 * Request data for an AdRequestLoader: a single payload string.
 */
package app.ads;

public final class AdRequestInfo {
    public final String payload;

    public AdRequestInfo(String payload) {
        this.payload = payload;
    }
}
