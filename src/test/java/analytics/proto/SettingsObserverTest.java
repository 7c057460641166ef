package analytics.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsObserverTest {

    @Test
    public void changeMarksTheSettingsCacheStale() {
        SettingsCache.invalidated.set(false);

        new SettingsObserver().onChange(false);

        assertTrue(SettingsCache.invalidated.get());
    }

    @Test
    public void memoryClassIsLibcoreMemory() {
        assertEquals("libcore.io.Memory", MemoryClassHolder.getMemoryClass().getName());
    }
}
