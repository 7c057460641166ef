// Stand-in for Google Mobile Ads (play-services-ads) internals: ad utilities.
package com.google.android.gms.ads.internal.util;

import android.text.TextUtils;

public final class zzs {
    /** Whether an ad payload is missing. */
    public static boolean zzy(String payload) {
        return TextUtils.isEmpty(payload);
    }
}
