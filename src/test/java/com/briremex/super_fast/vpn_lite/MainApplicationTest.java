/*
 * Robolectric tests of MainApplication's start-up. It must create the notification channel,
 * register the VPN SDK instance, and set up the OneSignal and messaging clients. It must also
 * register an AppOpenManager whose app-open ad is shown when an activity resumes and is replaced
 * by a freshly fetched one after dismissal.
 */
package com.briremex.super_fast.vpn_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Looper;

import com.briremex.super_fast.vpn_lite.utils.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.iid.FirebaseInstanceId;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import messaging.MessagingClient;
import unified.vpn.sdk.SdkEntry;
import unified.vpn.sdk.UnifiedSdk;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startUpReachesEveryStep() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Start-up work posted to the main looper runs only once the looper is idled, so every
        // assertion comes after this call.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(app.getSystemService(NotificationManager.class)
                .getNotificationChannel("com.briremex.super_fast.vpn_lite"));
        // The SDK instance registered under "[vpnAccess]" must be the same object as the
        // application's static field and as the one SdkEntry returns.
        assertSame(UnifiedSdk.instances.get("[vpnAccess]"), MainApplication.vpnAccess);
        assertSame(MainApplication.vpnAccess, SdkEntry.getInstance());
        assertEquals(app.getString(R.string.onsignalappid), OneSignal.appId);
        // The messaging client must carry the Firebase instance ID.
        assertEquals(FirebaseInstanceId.getInstance().getId(), MessagingClient.instance.id);
    }

    @Test
    public void appOpenAdIsShownOnResumeAndFetchedAgainAfterDismissal() {
        shadowOf(Looper.getMainLooper()).idle();
        // The lifecycle callbacks are read from the Application's private field by reflection, and
        // the AppOpenManager is picked out of them by type.
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        AppOpenManager manager = (AppOpenManager) callbacks.stream()
                .filter(AppOpenManager.class::isInstance).findFirst().get();
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);

        // Resuming shows the ad; its dismissal drops it and fetches the next one.
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // After dismissal the showing flag is cleared, and a newly fetched ad has replaced the one
        // loaded at start-up.
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
    }
}
