package analytics.proto;

/**
 * Flag group of the upload counters and intervals: its default values.
 */
public final class p7_2 {
    public static final p7_2 prn = new p7_2();

    public final p7_2 zza() {
        return this;
    }

    /** Interval between path records, in milliseconds. */
    public final long AuN() {
        return 3600000L;
    }

    /** Events kept per upload. */
    public final long zzv() {
        return 1000L;
    }

    /** Upload retries. */
    public final long zzz() {
        return 3L;
    }

    /** Sessions kept per upload. */
    public final long PRn() {
        return 20L;
    }
}
