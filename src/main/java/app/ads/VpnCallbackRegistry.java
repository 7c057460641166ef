/*
 * Holds six untyped fields whose meaning depends on the constructor. Built with a logger and
 * service state, four of them become RemoteCallbackLists. The notify methods then broadcast
 * errors, state changes, server messages and traffic to remote listeners; each RemoteException is
 * logged and the next listener is tried. Built with the six stats sources, the same fields feed
 * getStatsSnapshot and getExtendedStats, which collect device info, optional records, a run value,
 * network type and tracing counters into a map. Each method expects the field types that its
 * matching constructor stores.
 */
package app.ads;

import android.net.NetworkCapabilities;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class VpnCallbackRegistry {

    /**
     * Typed Object because each field holds a different type depending on the constructor; every
     * use casts it.
     */
    public final Object mLogger;

    public final Object mState;

    public final Object mStatusListeners;
    public final Object mConfigListeners;
    public final Object mNetworkListeners;

    public final Object mTunnelCounters;


    /**
     * Stats constructor: stores each argument as given. getExtendedStats skips the network and
     * tracing entries when those arguments are null.
     */
    public VpnCallbackRegistry(DeviceInfoSource logger, StatsConfig state, StatsSink statusListeners,
                               RunInfo configListeners, NetworkMonitor networkListeners, Tracing tunnelCounters) {
        this.mLogger = logger;
        mState = state;
        mStatusListeners = statusListeners;
        mConfigListeners = configListeners;
        mNetworkListeners = networkListeners;
        mTunnelCounters = tunnelCounters;
    }

    /**
     * Broadcast constructor: creates four empty RemoteCallbackLists. notifyTraffic uses
     * mStatusListeners, notifyConfigChanged and notifyEvent share mConfigListeners, and
     * notifyStatus uses mNetworkListeners.
     */
    public VpnCallbackRegistry(unified.vpn.sdk.Logger mLogger,
                                   unified.vpn.sdk.VpnServiceState state) {
        mStatusListeners = new RemoteCallbackList<>();
        mConfigListeners = new RemoteCallbackList<>();
        mNetworkListeners = new RemoteCallbackList<>();
        mTunnelCounters = new RemoteCallbackList<>();
        this.mLogger = mLogger;
        mState = state;
    }

    /**
     * Synchronized because a RemoteCallbackList allows only one broadcast at a time.
     * RemoteException is caught per listener, so a failing listener does not skip the
     * finishBroadcast call.
     */
    public final synchronized void notifyConfigChanged(unified.vpn.sdk.SdkException error) {
        final int n = ((RemoteCallbackList) mConfigListeners).beginBroadcast();
        for (int i = 0; i < n; i++) {
            // Each listener gets its own ExceptionContainer wrapping the same error.
            try {
                ((unified.vpn.sdk.RemoteVpnStateListener) ((RemoteCallbackList) mConfigListeners).getBroadcastItem(i))
                        .vpnError(new unified.vpn.sdk.ExceptionContainer(error));
            } catch (RemoteException e) {
                ((unified.vpn.sdk.Logger) mLogger).error(e);
            }
        }
        ((RemoteCallbackList) mConfigListeners).finishBroadcast();
    }

    /**
     * Sends to the same list as notifyConfigChanged, so one registration receives both errors and
     * state changes.
     */
    public final synchronized void notifyEvent(unified.vpn.sdk.VpnStateChange stateChange) {
        final int n = ((RemoteCallbackList) mConfigListeners).beginBroadcast();
        for (int i = 0; i < n; i++) {
            try {
                ((unified.vpn.sdk.RemoteVpnStateListener) ((RemoteCallbackList) mConfigListeners).getBroadcastItem(i)).vpnStateChanged(stateChange);
            } catch (RemoteException e) {
                ((unified.vpn.sdk.Logger) mLogger).error(e);
            }
        }
        ((RemoteCallbackList) mConfigListeners).finishBroadcast();
    }

    /**
     * Uses the same one-broadcast-at-a-time locking to deliver server messages to
     * mNetworkListeners.
     */
    public final synchronized void notifyStatus(String message) {
        final int n = ((RemoteCallbackList) mNetworkListeners).beginBroadcast();
        for (int i = 0; i < n; i++) {
            try {
                ((unified.vpn.sdk.RemoteServerMessageListener) ((RemoteCallbackList) mNetworkListeners).getBroadcastItem(i)).onServerMessage(message);
            } catch (RemoteException e) {
                ((unified.vpn.sdk.Logger) mLogger).error(e);
            }
        }
        ((RemoteCallbackList) mNetworkListeners).finishBroadcast();
    }

    /**
     * Records the counters in the service state before broadcasting, so the state is updated even
     * when no listener is registered. rx and tx are passed on unchanged.
     */
    public final synchronized void notifyTraffic(long rx, long tx) {
        ((unified.vpn.sdk.VpnServiceState) mState).lastTraffic = new unified.vpn.sdk.TrafficStats(rx, tx);
        final int n = ((RemoteCallbackList) mStatusListeners).beginBroadcast();
        for (int i = 0; i < n; i++) {
            try {
                ((unified.vpn.sdk.RemoteTrafficListener) ((RemoteCallbackList) mStatusListeners).getBroadcastItem(i)).onTrafficUpdate(rx, tx);
            } catch (RemoteException e) {
                ((unified.vpn.sdk.Logger) mLogger).error(e);
            }
        }
        ((RemoteCallbackList) mStatusListeners).finishBroadcast();
    }

    /**
     * Uses the primary record when present, otherwise PrimaryRecordDefaults.DEFAULT. The
     * requireNonNull only checks that primaryDefaults is set; the fallback record comes from the
     * static DEFAULT.
     */
    public final Map getStatsSnapshot() {
        final Map<String, Object> snapshot = new HashMap<>();

        DeviceInfoSource logger = (DeviceInfoSource) mLogger;
        StatsConfig state = (StatsConfig) mState;
        optional.Maybe maybeRecord = state.primaryRecord;
        Objects.requireNonNull(state.primaryDefaults);
        StatsRecord record = PrimaryRecordDefaults.DEFAULT;
        if (maybeRecord.isPresent()) {
            record = (StatsRecord) maybeRecord.get();
        }

        snapshot.put("", logger.getLabel());
        snapshot.put("", logger.getDetail());
        snapshot.put("int", record.getIntValue());
        snapshot.put("", ((RunInfo) mConfigListeners).value);
        snapshot.put("", new Throwable());
        return snapshot;
    }

    /**
     * Starts from getStatsSnapshot and adds to it. The secondary record follows the same
     * present-or-default rule as the primary one.
     */
    public final Map getExtendedStats() {
        Map<String, Object> statsSnapshot = getStatsSnapshot();

        DeviceInfoSource logger = (DeviceInfoSource) mLogger;
        StatsConfig state = (StatsConfig) mState;

        optional.Maybe maybeRecord = state.secondaryRecord;
        Objects.requireNonNull(state.secondaryDefaults);
        StatsRecord record = SecondaryRecordDefaults.DEFAULT;
        if (maybeRecord.isPresent()) {
            record = (StatsRecord) maybeRecord.get();
        }

        statsSnapshot.put("", logger.isEnabled());
        statsSnapshot.put("did", record.getDeviceId());
        // Stores the destination minus one, so a destination of 1 is reported as 0.
        statsSnapshot.put("dst", record.getDestination() - 1);
        statsSnapshot.put("", record.getExtra());

        NetworkMonitor networkMonitor = (NetworkMonitor) mNetworkListeners;
        // Network type is 2 for VPN, 1 for Wi-Fi, 0 for cellular, and -1 when capabilities are
        // missing or show none of these. VPN is tested first, so a VPN running over Wi-Fi reports
        // 2.
        if (networkMonitor != null) {
            long networkType = -1;
            // Holds the class-wide NetworkMonitor lock while capabilities is read, up to three
            // times.
            synchronized (NetworkMonitor.class) {
                NetworkCapabilities networkCapabilities = networkMonitor.capabilities;
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        networkType = 2;
                    } else if (networkMonitor.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        networkType = 1;
                    } else if (networkMonitor.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        networkType = 0;
                    }
                }
            }
            statsSnapshot.put("", networkType);
        }

        Tracing tracing = (Tracing) mTunnelCounters;
        if (tracing != null) {
            // Elapsed time is endTime minus startTime while tracing is running, otherwise -1.
            statsSnapshot.put("", tracing.running ? tracing.endTime - tracing.startTime : -1L);
            // Reading the pending value resets it to -1, so each value is reported by one call
            // only, and later calls report -1 until it is set again.
            long pending = tracing.pendingValue;
            tracing.pendingValue = -1;
            statsSnapshot.put("", pending);
        }
        return statsSnapshot;
    }
}
