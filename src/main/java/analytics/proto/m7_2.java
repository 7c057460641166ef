package analytics.proto;

/**
 * Flag group of session finishing: its default values, seen through n7_2.
 */
public final class m7_2 {
    public static final m7_2 prn = new m7_2();

    public final FlagGroup NUP = new FlagGroup((n7_2) () -> true);
}
