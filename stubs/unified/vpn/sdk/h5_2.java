// Stand-in for the Unified VPN SDK (obfuscated name kept): the remote listener of server messages.
package unified.vpn.sdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface h5_2 extends IInterface {
    void nUR(String message) throws RemoteException;
}
