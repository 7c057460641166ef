package analytics.proto;

/**
 * Flag group of the etag of stored configs: its default value.
 */
public final class m9 {
    public static final m9 prn = new m9();

    public final m9 zza() {
        return this;
    }

    public final boolean zzb() {
        return true;
    }
}
