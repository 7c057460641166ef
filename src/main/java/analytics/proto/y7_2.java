package analytics.proto;

/**
 * Flag group of session stitching: its default value.
 */
public final class y7_2 {
    public static final y7_2 prn = new y7_2();

    public final y7_2 zza() {
        return this;
    }

    public final boolean zzb() {
        return false;
    }
}
