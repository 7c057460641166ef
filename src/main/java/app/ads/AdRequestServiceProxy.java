/*
 * Binder proxy for the ads request service, handing ServiceProxy the remote binder and its
 * interface descriptor.
 */
package app.ads;

import android.os.IBinder;

public final class AdRequestServiceProxy extends ServiceProxy implements AdRequestService {
    public AdRequestServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.request.IAdRequestService");
    }
}
