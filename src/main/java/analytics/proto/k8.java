package analytics.proto;

/**
 * Flag group of the app-id allowlist: its default value.
 */
public final class k8 {
    public static final k8 prn = new k8();

    public final k8 zza() {
        return this;
    }

    public final boolean zzb() {
        return true;
    }
}
