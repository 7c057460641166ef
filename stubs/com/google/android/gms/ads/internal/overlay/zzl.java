// Stand-in for Google Mobile Ads (play-services-ads) internals: the overlay that shows a
// full-screen ad in an activity.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzl {
    public final Activity activity;

    public zzl(Activity activity) {
        this.activity = activity;
    }

    /** Closes the overlay. */
    public void zzb() {
        activity.finish();
    }
}
