/*
 * Formats the message with its arguments, prefixes the level, and stores the result through the
 * storage manager's logRecord. It then notes the clock time on the logger.
 */
package app.analytics;

/**
 * Stores a warning or error, sanitised, as the last log record: its level, then the message.
 */
public final class LogRecordTask implements Runnable {
    public final MessageLogger logger;
    public final int level;
    public final String message;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public LogRecordTask(MessageLogger logger, int level, String message, Object arg0, Object arg1, Object arg2) {
        this.logger = logger;
        this.level = level;
        this.message = message;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // The record is the level, a colon, then the message. Example: level 5 gives "5:" followed
        // by the formatted text.
        String record = level + ":" + MessageLogger.formatMessage(true, message, arg0, arg1, arg2);
        logger.appComponents.getStorageManager().logRecord.setValue(record);
        // Set after the store, so lastTimestamp follows the latest stored record.
        logger.lastTimestamp = logger.appComponents.clock.now();
    }
}
