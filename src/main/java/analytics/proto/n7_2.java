package analytics.proto;

/**
 * The values of the m7_2 flag group.
 */
public interface n7_2 {
    boolean zza();
}
