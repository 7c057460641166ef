// Stand-in for Google Mobile Ads (play-services-ads) internals: the error parcel of an ad callback.
package com.google.android.gms.ads.internal.client;

public class zze {
}
