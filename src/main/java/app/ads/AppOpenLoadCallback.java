/*
 * Adapter that turns app-open ad load outcomes into calls on an AppOpenAdManager.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Forwards load results to the AppOpenAdManager together with the ad unit id and tag captured at
 * construction.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdManager manager;
    public final String adUnitId;
    public final String tag;

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        // A successful load passes the ad on with both the ad unit id and the tag.
        this.manager.onAppOpenAdLoaded(this.adUnitId, appOpenAd, this.tag);
    }

    public AppOpenLoadCallback(AppOpenAdManager manager, String adUnitId, String tag) {
        super();
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.tag = tag;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // A failure passes on only a text description built by describeError, plus the tag; the ad
        // unit id is not included.
        this.manager.onLoadFailed(AppOpenAdManager.describeError(error), this.tag);
    }
}
