/*
 * Binder proxy for a remote rewarded-ad SKU listener. It passes the remote binder and the
 * listener's interface descriptor to BinderProxy.
 */
package app.ads;

import android.os.IBinder;

public final class RewardedSkuListenerProxy extends analytics.proto.BinderProxy {
    public RewardedSkuListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdSkuListener");
    }
}
