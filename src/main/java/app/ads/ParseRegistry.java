package app.ads;

/**
 * Registry of message extensions; the empty one knows none.
 */
public final class ParseRegistry {
    /**
     * One shared instance, so empty() always returns this same object.
     */
    private static final ParseRegistry EMPTY = new ParseRegistry();

    public static ParseRegistry empty() {
        return EMPTY;
    }
}
