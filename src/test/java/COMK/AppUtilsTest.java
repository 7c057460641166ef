/*
 * Tests assorted AppUtils helpers: byte-count formatting, protobuf-style text escaping, grouping
 * by key, closing with a pending error, primitive wrapping, index overflow and the shared callback
 * instances.
 */
package COMK;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import analytics.proto.ByteSequence;
import analytics.proto.ConfigSource;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import unified.vpn.sdk.TrafficRule;

public class AppUtilsTest {

    @Test
    public void formatsByteCountsWithBinaryPrefixes() {
        assertEquals("1023 B", AppUtils.formatBytes(1023));
        // 1536 is 1.5 × 1024, so it crosses into KiB with one decimal, while 1023 stays in bytes.
        assertEquals("1.5 KiB", AppUtils.formatBytes(1536));
        // Long.MAX_VALUE is one byte under 2^63, which is 8 EiB, so the largest input rounds to
        // 8.0.
        assertEquals("8.0 EiB", AppUtils.formatBytes(Long.MAX_VALUE));
    }

    @Test
    public void escapesBytesAsProtobufText() {
        byte[] bytes = {'a', '"', '\\', '\n', 7, (byte) 200};
        // Quote, backslash and newline each gain a backslash. Byte 7 becomes \a, and byte 200
        // becomes octal \310 (3·64 + 1·8 + 0).
        assertEquals("a\\\"\\\\\\n\\a\\310", AppUtils.escapeString(new ByteSequence(bytes)));
    }

    @Test
    public void groupsItemsByKeyWhenTheFirstOfAKeyIsKept() {
        TrafficRule first = new TrafficRule("block", Map.of(), List.of("a.com"));
        TrafficRule rejected = new TrafficRule("allow", Map.of(), List.of());
        TrafficRule second = new TrafficRule("block", Map.of(), List.of());
        // The expected map holds the two "block" rules under their key in input order and leaves
        // out the "allow" rule.
        Map groups = AppUtils.groupByKey(List.of(first, rejected, second));
        assertEquals(Map.of("block", List.of(first, second)), groups);
    }

    @Test
    public void closeFinallyKeepsThePendingError() throws Exception {
        IOException closeError = new IOException("close");
        Closeable failing = () -> {
            throw closeError;
        };
        Exception cause = new Exception("first");
        AppUtils.closeFinally(failing, cause);
        // With a pending cause, the close failure is attached to it as suppressed instead of
        // thrown. With null, the same exception object propagates.
        assertArrayEquals(new Throwable[] {closeError}, cause.getSuppressed());
        assertSame(closeError, assertThrows(IOException.class, () -> AppUtils.closeFinally(failing, null)));
    }

    @Test
    public void wrapsPrimitivesAndThrowsOnIndexOverflow() {
        assertEquals(Integer.class, AppUtils.wrapPrimitive(int.class));
        assertEquals(String.class, AppUtils.wrapPrimitive(String.class));
        assertThrows(ArithmeticException.class, AppUtils::throwIndexOverflow);
    }

    @Test
    public void instancesServeAsCallbacks() {
        boolean[] processed = {false};
        AppUtils.primaryInstance.apply((app.ads.AdHandle) () -> processed[0] = true);
        assertTrue(processed[0]);
        assertFalse(AppUtils.secondaryInstance.encode("x", new ByteArrayOutputStream()));
        assertEquals("", AppUtils.secondaryInstance.getId());
        // tertiaryInstance reports the value of the shared config source's current entry.
        assertEquals(ConfigSource.shared.current().value(), AppUtils.tertiaryInstance.getValue());
    }
}
