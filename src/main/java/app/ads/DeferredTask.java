/*
 * Runs one deferred cleanup or timeout action on target, chosen by kind: 0 releases an
 * AdWebViewWrapper, 1 destroys an AdWebView, 2 tears down a NativeAdSession, and any other value
 * handles an SDK initialization timeout. The casts are unchecked, so each target must match the
 * kind it is constructed with.
 */
package app.ads;

import com.google.android.gms.ads.internal.zzt;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdWebViewWrapper.release((AdWebViewWrapper) target);
                return;
            case 1:
                ((AdWebView) target).destroy();
                return;
            case 2:
                NativeAdSession session = (NativeAdSession) target;
                // The listener hears of the teardown before the assets are cleared under their
                // lock; each web view is destroyed before its field is nulled, so a null field
                // means nothing is left to destroy.
                session.listener.onDestroy();
                NativeAdAssets assets = session.assets;
                synchronized (assets) {
                    AdWebView primaryView = assets.primaryWebView;
                    if (primaryView != null) {
                        primaryView.destroy();
                        assets.primaryWebView = null;
                    }
                    AdWebView secondaryView = assets.secondaryWebView;
                    if (secondaryView != null) {
                        secondaryView.destroy();
                        assets.secondaryWebView = null;
                    }
                    AdWebView tertiaryView = assets.tertiaryWebView;
                    if (tertiaryView != null) {
                        tertiaryView.destroy();
                        assets.tertiaryWebView = null;
                    }
                    assets.mediaContent = null;
                    assets.images.clear();
                    assets.extraAssets.clear();
                    assets.headline = null;
                    assets.body = null;
                    assets.callToAction = null;
                    assets.advertiser = null;
                    assets.icon = null;
                    assets.store = null;
                    assets.price = null;
                    assets.starRating = null;
                    assets.videoController = null;
                    assets.adChoicesInfo = null;
                    assets.customTemplate = null;
                }
                return;
            default:
                SdkInitializer initializer = (SdkInitializer) this.target;
                synchronized (initializer) {
                    // The timeout acts only if initialization has not completed, and holding the
                    // initializer's lock keeps this check consistent with other code locking it.
                    // It records the elapsed milliseconds since startTimeMs, reports the timeout
                    // to the monitor and logger, and completes completion with an exception.
                    if (!initializer.completed) {
                        initializer.updateAdapterStatus("com.google.android.gms.ads.MobileAds", false, "Timeout.", (int) (zzt.zzB().now() - initializer.startTimeMs));
                        initializer.adapterMonitor.onAdapterFailed("com.google.android.gms.ads.MobileAds", "timeout");
                        initializer.initLogger.logFailure("com.google.android.gms.ads.MobileAds", "timeout");
                        initializer.completion.setException(new Exception());
                    }
                }
                return;
        }
    }

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
