package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import analytics.proto.BinderProxy;

/**
 * A binder proxy whose calls its client makes directly.
 */
public class ServiceProxy extends BinderProxy {
    /**
     * descriptor is the interface token written into each data parcel.
     */
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /** A data parcel with the interface token written. */
    public final Parcel obtainData() {
        return createParcel();
    }

    /** Transacts and answers the reply. */
    public final Parcel call(int code, Parcel data) throws RemoteException {
        // A failed binder transaction surfaces as RemoteException.
        return transactForResult(code, data);
    }
}
