package app.packages;

import android.content.Context;

/**
 * Hands out the package-manager helper of a context.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static PackageHelper getPackageManager(Context context) {
        // Returns a new helper on every call, holding the given context.
        return new PackageHelper(context);
    }
}
