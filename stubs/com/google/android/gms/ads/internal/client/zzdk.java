// Stand-in for Google Mobile Ads (play-services-ads) internals: the video controller binder.
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;

public interface zzdk extends IInterface {
}
