package dynamic;

/**
 * Wraps an object so that it can be handed to the measurement service.
 */
public class ObjectWrapper<T> {
    private final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> T unwrap(ObjectWrapper<T> wrapper) {
        // A null wrapper throws NullPointerException.
        return wrapper.wrapped;
    }
}
