/*
 * Handles full-screen events for an app-open ad by keeping AppOpenManager's static isShowingAd
 * flag current and loading a replacement ad after each dismissal.
 */
package app.android;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.briremex.super_fast.vpn_lite.utils.AppOpenManager;

public final class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Drop the ad that was just shown.
        appOpenManager.appOpenAd = null;
        // isShowingAd is static, so resetting it here clears the flag for every AppOpenManager
        // instance.
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only logs, leaving appOpenAd and isShowingAd as they were.
        Log.d("AppOpenManager", "Ad show failed " + adError.getMessage());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
