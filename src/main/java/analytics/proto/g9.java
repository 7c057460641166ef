package analytics.proto;

/**
 * Flag group of event sampling: its default value.
 */
public final class g9 {
    public static final g9 prn = new g9();

    public final g9 zza() {
        return this;
    }

    public final boolean zzd() {
        return true;
    }
}
