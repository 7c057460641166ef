package app.ui.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.briremex.super_fast.vpn_lite.activity.MainActivity;

/**
 * A load failure is ignored. On success the full-screen callback is attached and the ad is shown
 * on the activity.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final  public MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
        interstitialAd.show(activity);
    }
}
