/*
 * Checks StringUtils' resolution of relative URL references against a base, and its join and blank
 * helpers.
 */
package app.util.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.Arrays;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void resolvesRelativeUrls() throws Exception {
        // A query-only reference keeps the base path and replaces only the query.
        assertEquals("http://h/a/b?y", StringUtils.resolveUrl(new URL("http://h/a/b?x"), "?y").toString());
        // With an empty base path, "./x" resolves against the root, giving /x.
        assertEquals("http://h/x", StringUtils.resolveUrl(new URL("http://h"), "./x").toString());
    }

    @Test
    public void joinsAndTestsBlanks() {
        // Null elements are joined as the text "null".
        assertEquals("a, b, null", StringUtils.join(Arrays.asList("a", "b", null), ", "));
        assertTrue(StringUtils.isBlank(" \t\n"));
        assertFalse(StringUtils.isBlank(" x "));
    }
}
