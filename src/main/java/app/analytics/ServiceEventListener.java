/*
 * Adapts a remote EventHandler so that event delivery failures are logged instead of propagated.
 * The id and binder calls pass straight through to the wrapped handler.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import analytics.proto.EventHandler;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventListener implements EventHandler
{
    public final EventHandler remoteListener;

    public final AppMeasurementDynamiteService service;

    public ServiceEventListener(AppMeasurementDynamiteService measurementService, EventHandler listener)
    {
        service = measurementService;
        remoteListener = listener;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp)
    {
        try
        {
            remoteListener.onEvent(origin, name, params, timestamp);
        }
        catch (RemoteException remoteException)
        {
            // The RemoteException is swallowed. It is logged as a warning only when the service
            // has an app context, and dropped otherwise.
            AppContext context = service.appContext;
            if (context != null)
            {
                context.logger().warnLogger.log("Event listener threw exception", remoteException);
            }
        }
    }

    @Override
    public final int getHandlerId() throws RemoteException
    {
        // Unlike onEvent, a RemoteException here reaches the caller.
        return remoteListener.getHandlerId();
    }

    @Override
    public final IBinder asBinder()
    {
        return remoteListener.asBinder();
    }
}
