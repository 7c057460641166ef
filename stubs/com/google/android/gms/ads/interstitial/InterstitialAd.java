// Stand-in for Google Mobile Ads (play-services-ads): an interstitial ad.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public abstract class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Ignores adUnitId and the request's content, unlike the real SDK, which loads an ad for
        // that unit.
        AdRequest.deliver(context, new InterstitialAd() { }, callback);
    }
}
