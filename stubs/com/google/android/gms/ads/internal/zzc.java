// Stand-in for Google Mobile Ads (play-services-ads) internals: the base client of the ads
// services, connecting as remote.ServiceClient does.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.Looper;

import remote.ServiceClient;

public abstract class zzc extends ServiceClient {
    public zzc(Context context, Looper looper, int serviceId, ServiceClient.ConnectionCallbacks callbacks, ServiceClient.FailureListener failureListener) {
        super(context, looper, serviceId, callbacks, failureListener);
    }
}
