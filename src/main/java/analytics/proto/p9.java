package analytics.proto;

/**
 * Flag group of audience consent checks: its default values, seen through q9.
 */
public final class p9 {
    public static final p9 prn = new p9();

    public final FlagGroup NUP = new FlagGroup((q9) () -> true);
}
