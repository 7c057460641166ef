/*
 * Connects to the remote ad request service through the zzc base class. This class supplies the
 * start action, the interface descriptor and the conversion of the bound binder into an
 * AdRequestService, which getAdRequestService then returns.
 */
package app.ads;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.ads.internal.zzc;

public final class AdRequestClient extends zzc {
    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        AdRequestService service;
        // A null binder yields a null service.
        if (binder == null) {
            service = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
            // An implementation in the same process is returned directly. Otherwise the binder is
            // wrapped in AdRequestServiceProxy, which makes calls across processes.
            if (localInterface instanceof AdRequestService) {
                service = (AdRequestService) localInterface;
            } else {
                service = new AdRequestServiceProxy(binder);
            }
        }
        return service;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.ads.service.START";
    }

    /**
     * This must match the descriptor queried in createServiceInterface, which uses the same
     * string.
     */
    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.ads.internal.request.IAdRequestService";
    }

    public AdRequestClient(Context context, Looper looper, remote.ServiceClient.ConnectionCallbacks callbacks, remote.ServiceClient.FailureListener failedListener) {
        // The context is passed through AdContexts.wrap, and the constant 8 is forwarded to the
        // base constructor unchanged.
        super(AdContexts.wrap(context), looper, 8, callbacks, failedListener);
    }

    /**
     * Casts whatever the base class's getService returns and passes on its DeadObjectException.
     */
    public final AdRequestService getAdRequestService() throws DeadObjectException {
        return (AdRequestService) super.getService();
    }
}
