/*
 * Tests AdsInitializer's singleton setup from saved preferences. The first getInstance starts the
 * startup task, and monitor handles share one session monitor. The listening list in preferences
 * becomes the signal registry's signals and listener values.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsInitializerTest {

    @Test
    public void firstInstanceStartsAndRegistersTheListeningList() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(AdFlags.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(AdFlags.LISTENING_ENABLED.key, true)
                .putString(AdFlags.LISTENING_LIST.key, "{\"paid\":[\"a\",\"b\"],\"skipped\":3}")
                .commit();
        // Clears the static singleton so that this test builds it from the preferences just
        // written.
        AdsInitializer.instance = null;

        AdsInitializer initializer = AdsInitializer.getInstance(context);
        assertSame(initializer, AdsInitializer.getInstance(context));
        assertTrue(((StartupTask) initializer.startupTaskProvider.get()).started);
        SessionMonitorHandle handle = initializer.createMonitorHandle();
        assertTrue(handle.monitor.sessionStartMs > 0);
        // A second handle wraps the same monitor rather than a new one.
        assertSame(handle.monitor, initializer.createMonitorHandle().monitor);

        SignalRegistry registry = (SignalRegistry) initializer.signalRegistryProvider.get();
        // Only the list-valued "paid" entry becomes a signal; the numeric "skipped" entry does
        // not.
        assertEquals(Set.of("paid"), registry.signals);
        List<SignalListener> listeners = registry.listeners;
        assertEquals(Set.of("a", "b"), listeners.get(0).signalValues.get("paid"));
    }
}
