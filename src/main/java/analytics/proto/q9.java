package analytics.proto;

/**
 * The values of the p9 flag group.
 */
public interface q9 {
    boolean zza();
}
