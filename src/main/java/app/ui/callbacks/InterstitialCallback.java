/*
 * Handles full-screen interstitial ad events for the InterstitialLoadCallback that owns it. Click,
 * impression and shown events only defer to the base FullScreenContentCallback. The dismissed and
 * failed-to-show events only check that the owner's activity is non-null, throwing
 * NullPointerException if it is null.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public InterstitialCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Objects.requireNonNull(owner.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Objects.requireNonNull(owner.activity);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
