// Stand-in for the Unified VPN SDK (obfuscated name kept): the remote listener of traffic counters.
package unified.vpn.sdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface i5_2 extends IInterface {
    void cOP(long rx, long tx) throws RemoteException;
}
