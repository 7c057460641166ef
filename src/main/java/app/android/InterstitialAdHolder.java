/*
 * Static slot, shared across the app, for one interstitial ad and a counter.
 */
package app.android;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdHolder {

    public static int loadCount = 0;
    public static InterstitialAd interstitialAd = null;

}
