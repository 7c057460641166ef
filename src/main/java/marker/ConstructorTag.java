package marker;

/**
 * Tag type of the builders' second constructor; its value is ignored.
 */
public final class ConstructorTag {
    /**
     * The constructor is private and there is no instance, so callers can only pass null as the
     * tag.
     */
    private ConstructorTag() {
    }
}
