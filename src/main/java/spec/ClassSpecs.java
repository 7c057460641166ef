package spec;

/**
 * Names a class that the VPN SDK instantiates later (a transport factory or credentials source).
 */
public final class ClassSpecs<T> {
    public final Class<T> type;

    private ClassSpecs(Class<T> type) {
        this.type = type;
    }

    public static <T> ClassSpecs<T> of(Class<T> type) {
        return new ClassSpecs<>(type);
    }
}
