// Stand-in for the Unified VPN SDK: the remote listener of server messages.
package unified.vpn.sdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteServerMessageListener extends IInterface {
    void onServerMessage(String message) throws RemoteException;
}
