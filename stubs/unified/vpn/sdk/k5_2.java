// Stand-in for the Unified VPN SDK (obfuscated name kept): the remote listener of VPN errors and
// states.
package unified.vpn.sdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface k5_2 extends IInterface {
    void UPT7(a3_2 error) throws RemoteException;

    void NUI(ej state) throws RemoteException;
}
