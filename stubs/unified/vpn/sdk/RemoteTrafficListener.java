// Stand-in for the Unified VPN SDK: the remote listener of traffic counters.
package unified.vpn.sdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteTrafficListener extends IInterface {
    void onTrafficUpdate(long rx, long tx) throws RemoteException;
}
