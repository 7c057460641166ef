// Stand-in for the Unified VPN SDK: the remote listener of VPN errors and
// states.
package unified.vpn.sdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteVpnStateListener extends IInterface {
    void vpnError(ExceptionContainer error) throws RemoteException;

    void vpnStateChanged(VpnStateChange state) throws RemoteException;
}
