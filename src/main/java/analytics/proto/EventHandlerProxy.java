/*
 * Sends event-handler calls over a Binder. Each method fills a Parcel from createParcel and
 * transacts it with a code: 1 for onEvent and 2 for getHandlerId.
 */
package analytics.proto;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.parcel.ParcelUtils;

public final class EventHandlerProxy extends BinderProxy implements EventHandler {
    public EventHandlerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final void onEvent(String origin, String name, Bundle bundle, long timestamp) throws RemoteException {
        // Parcel values carry no names, so the receiver must read them in this same order: origin,
        // name, bundle, timestamp.
        Parcel parcel = createParcel();
        parcel.writeString(origin);
        parcel.writeString(name);
        ParcelUtils.writeBundle(parcel, bundle);
        parcel.writeLong(timestamp);
        // One-way transaction: the call returns without waiting for the handler to process the
        // event.
        transactOneway(1, parcel);
    }

    @Override
    public final int getHandlerId() throws RemoteException {
        Parcel parcel = transactForResult(2, createParcel());
        int handlerId = parcel.readInt();
        // The reply parcel is recycled after its int is read.
        parcel.recycle();
        return handlerId;
    }
}
