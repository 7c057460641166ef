// Stand-in for Google Mobile Ads (play-services-ads) internals: the ads shared preferences.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class zzg {
    public SharedPreferences preferences;

    /** Opens the ads preferences of the context's app. */
    public synchronized void zzr(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
        }
    }
}
