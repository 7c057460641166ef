/*
 * Starts app-open ad loads and records their outcome: a loaded ad is stored by ad unit id and
 * clears any failure under its tag, while a failure is stored by tag and logged.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashMap;
import java.util.Map;

/**
 * The app side of app-open ad loads: keeps the loaded ad of each ad unit and the last failure of
 * each tag.
 */
public class AppOpenAdManager {
    public final Map<String, AppOpenAd> loadedAds = new HashMap<>();
    public final Map<String, String> failures = new HashMap<>();

    public void load(Context context, String adUnitId, String tag) {
        AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), new AppOpenLoadCallback(this, adUnitId, tag));
    }

    public synchronized void onAppOpenAdLoaded(String adUnitId, AppOpenAd ad, String tag) {
        loadedAds.put(adUnitId, ad);
        failures.remove(tag);
    }

    /**
     * A newer failure under the same tag replaces the earlier message.
     */
    public synchronized void onLoadFailed(String error, String tag) {
        failures.put(tag, error);
        ChunkedLogger.warn("App open ad failed to load (" + tag + "): " + error);
    }

    /**
     * For example, code 3 with message "No fill" gives "Code: 3, message: No fill".
     */
    public static String describeError(LoadAdError error) {
        return "Code: " + error.getCode() + ", message: " + error.getMessage();
    }
}
