package app.ads;

import android.net.NetworkCapabilities;

/**
 * The capabilities of the current network, guarded by the class lock.
 */
public final class NetworkMonitor {
    /**
     * Not volatile; read and write it only while holding the NetworkMonitor class lock.
     */
    public NetworkCapabilities capabilities;
}
