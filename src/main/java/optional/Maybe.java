/*
 * Holds a value that may be absent. isPresent checks for null, and get returns the value or null
 * without throwing.
 */
package optional;

/**
 * A value that may be absent.
 */
public final class Maybe<T> {
    private static final Maybe<?> ABSENT = new Maybe<>(null);
    private final T value;

    private Maybe(T value) {
        this.value = value;
    }

    public static <T> Maybe<T> of(T value) {
        // of(null) gives a new empty instance rather than the shared ABSENT one, so test with
        // isPresent, not by reference.
        return new Maybe<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> absent() {
        return (Maybe<T>) ABSENT;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        return value;
    }
}
