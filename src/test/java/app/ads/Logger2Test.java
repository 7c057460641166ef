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
public class Logger2Test {

    @Test
    public void longMessagesGoOutIn4000CharacterPieces() {
        ShadowLog.clear();
        Logger2.warn("w".repeat(9000));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertEquals(3, logs.size());
        assertEquals(4000, logs.get(0).msg.length());
        assertEquals(1000, logs.get(2).msg.length());
    }

    @Test
    public void debugIsGatedByTheLogLevelAndWarnCanNameItsCaller() {
        ShadowLog.clear();
        ShadowLog.setLoggable("", 4);
        Logger2.debug("hidden");
        assertTrue(ShadowLog.getLogs().isEmpty());
        ShadowLog.setLoggable("", 3);
        Logger2.debug("shown");
        assertEquals("shown", ShadowLog.getLogs().get(0).msg);

        Logger2.warnWithCaller("failed", null);
        assertTrue(ShadowLog.getLogs().get(1).msg.matches("failed @\\d+"));
    }
}
