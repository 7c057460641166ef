package analytics.proto;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: each call writes the interface token, then its arguments,
 * and transacts with the remote object.
 */
public abstract class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel createParcel() {
        Parcel data = Parcel.obtain();
        // The remote side checks this token first, so every call's parcel must start with it.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call without waiting for it; the data parcel is recycled. */
    protected final void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            // No reply parcel is passed, since a one-way call returns nothing.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    /** Sends the call and returns the reply, after rethrowing a remote exception it carries. */
    protected final Parcel transactForResult(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            // The reply is recycled only on failure; on success the caller owns it and must
            // recycle it.
            reply.recycle();
            throw e;
        } finally {
            // The data parcel is recycled on every path, so callers must not reuse it after a
            // transact.
            data.recycle();
        }
    }
}
