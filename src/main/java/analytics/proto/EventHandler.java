/*
 * Binder interface for receiving events; each call may throw RemoteException when the remote side
 * fails.
 */
package analytics.proto;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote handler of measurement events ("IEventHandlerProxy").
 */
public interface EventHandler extends IInterface {
    void onEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;

    int getHandlerId() throws RemoteException;
}
