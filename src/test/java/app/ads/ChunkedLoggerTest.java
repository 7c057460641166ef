/*
 * Captures ChunkedLogger output with Robolectric's ShadowLog to check three things: long warnings
 * are split into 4000-character entries, debug output depends on the loggable level, and
 * warnWithCaller appends an "@" and digits to the message.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChunkedLoggerTest {

    @Test
    public void longMessagesGoOutIn4000CharacterPieces() {
        ShadowLog.clear();
        // 9000 characters split as 4000 + 4000 + 1000, which gives three entries with the
        // remainder in the last one.
        ChunkedLogger.warn("w".repeat(9000));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertEquals(3, logs.size());
        assertEquals(4000, logs.get(0).msg.length());
        assertEquals(1000, logs.get(2).msg.length());
    }

    @Test
    public void debugIsGatedByTheLogLevelAndWarnCanNameItsCaller() {
        ShadowLog.clear();
        // Android's Log.INFO is 4 and Log.DEBUG is 3, so the first debug call is suppressed and
        // the second, after lowering the level, is logged.
        ShadowLog.setLoggable("", 4);
        ChunkedLogger.debug("hidden");
        assertTrue(ShadowLog.getLogs().isEmpty());
        ShadowLog.setLoggable("", 3);
        ChunkedLogger.debug("shown");
        assertEquals("shown", ShadowLog.getLogs().get(0).msg);

        // The log is not cleared first, so this entry sits at index 1 after "shown". The pattern
        // needs " @" and one or more digits after the message, even though null is passed as the
        // second argument.
        ChunkedLogger.warnWithCaller("failed", null);
        assertTrue(ShadowLog.getLogs().get(1).msg.matches("failed @\\d+"));
    }
}
