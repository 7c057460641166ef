/*
 * A client of a remote service that binds through the ServiceClient base class with the given
 * looper, callbacks and failure listener. It supplies the start action and the descriptor, and it
 * wraps the bound binder in a ServiceProxy that getService then hands out.
 */
package app.ads;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import remote.ServiceClient;

/**
 * The client of the GASS service.
 */
public final class GassServiceClient extends ServiceClient {
    public static final String DESCRIPTOR = "com.google.android.gms.gass.internal.IGassService";

    public GassServiceClient(Context context, Looper looper, ServiceClient.ConnectionCallbacks callbacks, ServiceClient.FailureListener failureListener, int clientVersion) {
        super(context, looper, 116, callbacks, failureListener);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        // The same DESCRIPTOR is used here and in getServiceDescriptor, which keeps the proxy and
        // the declared descriptor in step.
        return new ServiceProxy(binder, DESCRIPTOR);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.gass.START";
    }

    @Override
    protected String getServiceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public ServiceProxy getService() throws DeadObjectException {
        // Narrows the base class's answer to ServiceProxy, the type that createServiceInterface
        // builds.
        return (ServiceProxy) super.getService();
    }
}
