package analytics.proto;

/**
 * Flag group of audience filter values: its default values, seen through t7_2.
 */
public final class s7_2 {
    public static final s7_2 prn = new s7_2();

    public final FlagGroup NUP = new FlagGroup((t7_2) () -> 100L);
}
