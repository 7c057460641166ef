package app.ads;

/**
 * A shown native ad: its listener and its assets.
 */
public final class NativeAdSession {
    public final NativeAdListener listener;
    public final NativeAdAssets assets;

    /**
     * Both are kept by reference, so the caller's assets object is the one shared here.
     */
    public NativeAdSession(NativeAdListener listener, NativeAdAssets assets) {
        this.listener = listener;
        this.assets = assets;
    }
}
