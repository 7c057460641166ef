package report;

/**
 * A crash report, with the records of its events.
 */
public final class Report {
    public static final class Event {
        /** A log record of an event. */
        public abstract static class Log {
            /**
             * The full name is Report.Event.Log.
             */
            public abstract String getContent();
        }
    }
}
