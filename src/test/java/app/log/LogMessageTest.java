/*
 * Checks LogMessage's value semantics: equality goes by content, hash code and toString follow the
 * content too, and a LogMessage compares equal to any Report.Event.Log carrying the same text.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import report.Report;

public class LogMessageTest {
    @Test
    public void equalsAnyLogRecordWithTheSameContent() {
        // An anonymous implementation rather than another LogMessage, so the first assertion shows
        // that equality goes by getContent and not by class.
        Report.Event.Log other = new Report.Event.Log() {
            @Override
            public String getContent() {
                return "crash";
            }
        };
        LogMessage log = new LogMessage("crash");
        assertEquals(log, other);
        assertNotEquals(log, new LogMessage("other"));
        assertEquals(new LogMessage("crash").hashCode(), log.hashCode());
        assertEquals("Log{content=crash}", log.toString());
    }
}
