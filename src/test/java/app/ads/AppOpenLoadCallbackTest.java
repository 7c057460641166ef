package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppOpenLoadCallbackTest {

    @Test
    public void loadedAdAndFailureReachTheManager() {
        Application app = RuntimeEnvironment.getApplication();
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.load(app, "unit-1", "splash");
        ShadowLooper.idleMainLooper();
        assertNotNull(manager.loadedAds.get("unit-1"));
        assertTrue(manager.failures.isEmpty());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        manager.load(app, "unit-2", "resume");
        ShadowLooper.idleMainLooper();
        assertTrue(manager.failures.get("resume").startsWith("Code: "));
        assertEquals(1, manager.loadedAds.size());
    }
}
