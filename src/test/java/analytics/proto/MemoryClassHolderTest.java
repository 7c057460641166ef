/*
 * Checks under Robolectric that MemoryClassHolder resolves the class named libcore.io.Memory,
 * comparing names rather than Class objects.
 */
package analytics.proto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemoryClassHolderTest {

    @Test
    public void memoryClassIsLibcoreMemory() {
        assertEquals("libcore.io.Memory", MemoryClassHolder.getMemoryClass().getName());
    }
}
