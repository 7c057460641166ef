/*
 * Checks by reflection that Alias, Converter, Ratio and Weight are still visible at run time on a
 * nested class and its field, and that each element reads back as written.
 */
package meta.annotations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnnotationsTest {

    @Converter(String.class)
    @Ratio(1.5)
    @Weight(2.0)
    static class Annotated {
        @Alias(value = "id", alternate = {"key"})
        String name;
    }

    @Test
    public void annotationsAreReadAtRunTime() throws Exception {
        Alias alias = Annotated.class.getDeclaredField("name").getAnnotation(Alias.class);
        assertEquals("id", alias.value());
        assertArrayEquals(new String[] {"key"}, alias.alternate());
        Converter converter = Annotated.class.getAnnotation(Converter.class);
        assertEquals(String.class, converter.value());
        // nullSafe is never set on Annotated, so this true comes from Converter's default.
        assertTrue(converter.nullSafe());
        // A delta of 0 demands exact equality, which holds because 1.5 and 2.0 are exact in
        // binary.
        assertEquals(1.5, Annotated.class.getAnnotation(Ratio.class).value(), 0);
        assertEquals(2.0, Annotated.class.getAnnotation(Weight.class).value(), 0);
    }
}
