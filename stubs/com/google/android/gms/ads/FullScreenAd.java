// Stand-in for Google Mobile Ads (play-services-ads): a loaded full-screen ad. show(activity)
// reports shown, then (on the main looper) dismissed, to its FullScreenContentCallback, and counts
// the ads shown.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    public static int shownCount;
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback shown = callback;
        // Without a callback nothing shows, unlike real ads.
        if (shown == null) {
            return;
        }
        shownCount++;
        shown.onAdShowedFullScreenContent();
        shown.onAdImpression();
        new Handler(Looper.getMainLooper()).post(shown::onAdDismissedFullScreenContent);
    }
}
