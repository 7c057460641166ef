/*
 * Reports whether the device has a connected active network by asking the system
 * ConnectivityManager, after the inherited initialization check.
 */
package app.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/*
 * Checks connectivity state via ConnectivityManager.
 */
public final class NetworkStateChecker extends BaseMeasurementService {

    public NetworkStateChecker(UploadManager owner) {
        super(owner);
    }

    @Override
    public void onReady() {}

    public boolean isConnected() {
        // Runs before appComponents is read.
        ensureInitialized();
        ConnectivityManager cm = (ConnectivityManager) appComponents.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        if (cm != null) {
            // A missing ConnectivityManager or a SecurityException leaves info null, so the method
            // returns false instead of throwing.
            try {
                info = cm.getActiveNetworkInfo();
            } catch (SecurityException ignored) {}
        }
        return info != null && info.isConnected();
    }
}
