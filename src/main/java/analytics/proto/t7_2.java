package analytics.proto;

/**
 * The values of the s7_2 flag group.
 */
public interface t7_2 {
    long zza();
}
