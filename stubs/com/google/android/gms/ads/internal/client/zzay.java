// Stand-in for Google Mobile Ads (play-services-ads) internals: the holder of the flag store.
package com.google.android.gms.ads.internal.client;

import app.ads.AdFlag;

public final class zzay {
    private static final zzay INSTANCE = new zzay();

    public static zzay zzc() {
        return INSTANCE;
    }

    /** The flag's current value. */
    public Object get(AdFlag flag) {
        return flag.value();
    }
}
