/*
 * Tells whether the installed com.android.vending package has a version code of at least 80837300.
 * A missing package manager or any exception is logged at verbose level and treated as not
 * compatible.
 */
package app.analytics;

import android.content.pm.PackageManager;

import app.packages.PackageHelper;
import app.packages.PackageUtils;

public final class PlayStoreVersionChecker {
    public final AppContext components;

    public PlayStoreVersionChecker(UploadManager uploadManager) {
        this.components = uploadManager.appContext;
    }

    public final boolean isPlayStoreCompatible() {
        boolean compatible = false;
        try {
            PackageHelper packageManager = PackageUtils.getPackageManager(this.components.context);
            // Returns false without throwing, so callers never see a null manager.
            if (packageManager == null) {
                this.components.logger().verboseLogger.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // A version code equal to 80837300 counts as compatible.
            if (packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode >= 80837300) {
                compatible = true;
            }
            return compatible;
        } catch (Exception e) {
            this.components.logger().verboseLogger.log("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }
}
