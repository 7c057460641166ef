/*
 * Checks that ComponentTracingRegistrar.wrapComponents wraps only named components, so that each
 * factory runs inside a trace section titled with the component's name. Unnamed components come
 * back as the same objects in the same positions, and wrapped ones keep fields such as
 * instantiation.
 */
package app.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import components.Component;

@RunWith(RobolectricTestRunner.class)
public class ComponentTracingRegistrarTest {
    @Test
    public void namedFactoriesRunInsideTheirTraceSection() {
        Object product = new Object();
        Component<Object> named = new Component<>("fire-analytics", Collections.emptySet(), Collections.emptySet(),
                1, 0, container -> {
                    // ShadowTrace records the open sections, so inside the factory the only open
                    // one must be the component's name.
                    assertEquals("[fire-analytics]", ShadowTrace.getCurrentSections().toString());
                    return product;
                }, Collections.emptySet());
        Component<Object> unnamed = new Component<>(null, Collections.emptySet(), Collections.emptySet(),
                0, 0, container -> product, Collections.emptySet());

        List<Component<?>> wrapped = new ComponentTracingRegistrar().wrapComponents(() -> Arrays.asList(named, unnamed));

        // A null name means no wrapping: the very same instance comes back at index 1.
        assertSame(unnamed, wrapped.get(1));
        assertEquals(1, wrapped.get(0).instantiation);
        assertSame(product, wrapped.get(0).factory.create(null));
        // Once create returns, the section has been closed again.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
