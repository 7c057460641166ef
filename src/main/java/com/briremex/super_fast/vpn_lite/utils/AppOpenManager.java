/*
 * Keeps one loaded app-open ad and shows it whenever any activity of the app resumes. Building an
 * instance registers the lifecycle callbacks and starts the first load, so it works as soon as it
 * is constructed. A resume with no ready ad, or one while isShowingAd is true, starts a load
 * instead. The other lifecycle callbacks do nothing.
 */
package com.briremex.super_fast.vpn_lite.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.android.AppOpenAdCallback;

/**
 * Loads an app-open ad and shows it when an activity of the app comes to the front.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Static, and never changed in this class; while it is true, resumes do not show an ad.
     */
    public static boolean isShowingAd = false;

    public final Application application;
    public AppOpenAd appOpenAd = null;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        // An ad that is already waiting is kept; only an empty slot starts a load.
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                    }
                });
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!isShowingAd && appOpenAd != null) {
            // The callback is set before show, so it is in place for this show's full-screen
            // events.
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.show(activity);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
