/*
 * Writes the outcome of an interstitial ad load into InterstitialAdHolder's static slot.
 */
package app.android;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            // A new ad is kept only while loadCount is below 10. At 10 or above the ad is
            // discarded and the slot is left unchanged.
            if (InterstitialAdHolder.loadCount < 10)
                InterstitialAdHolder.interstitialAd = interstitialAd;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            InterstitialAdHolder.interstitialAd = null;
        }
    }
