package app.analytics;

/**
 * One level of a MessageLogger. The sampled flag keeps a message out of the platform log, and the
 * no-trace flag keeps it out of the stored records.
 */
public final class LogSink {
    public final MessageLogger owner;
    public final int level;
    public final boolean sampled;
    public final boolean noTrace;

    /**
     * Level and flags are fixed here; every message sent through this sink carries the same ones.
     */
    public LogSink(MessageLogger owner, int level, boolean sampled, boolean noTrace) {
        this.owner = owner;
        this.level = level;
        this.sampled = sampled;
        this.noTrace = noTrace;
    }

    /**
     * Unused argument slots are passed as null, so the logger always receives three argument slots
     * with this sink's level and flags.
     */
    public final void log(String message) {
        owner.log(level, sampled, noTrace, message, null, null, null);
    }

    public final void log(String message, Object arg0) {
        owner.log(level, sampled, noTrace, message, arg0, null, null);
    }

    public final void log(String message, Object arg0, Object arg1) {
        owner.log(level, sampled, noTrace, message, arg0, arg1, null);
    }

    public final void log(String message, Object arg0, Object arg1, Object arg2) {
        owner.log(level, sampled, noTrace, message, arg0, arg1, arg2);
    }
}
