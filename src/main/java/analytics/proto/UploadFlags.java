package analytics.proto;

/**
 * Flag group of the upload counters and intervals: its default values.
 */
public final class UploadFlags {
    public static final UploadFlags INSTANCE = new UploadFlags();

    public final UploadFlags get() {
        return this;
    }

    /** Interval between path records, in milliseconds. */
    public final long pathLoggingIntervalMs() {
        // One hour: 60 × 60 × 1000 = 3,600,000 ms.
        return 3600000L;
    }

    /** Events kept per upload. */
    public final long maxEventsPerUpload() {
        // Default cap of events in one upload.
        return 1000L;
    }

    /** Upload retries. */
    public final long uploadRetries() {
        return 3L;
    }

    /** Sessions kept per upload. */
    public final long maxSessionsPerUpload() {
        // Default cap of sessions in one upload.
        return 20L;
    }
}
