package errors;

public final class ErrorUtils {

    /** Attaches suppressed to cause, unless both are the same error. */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException when an error would suppress
        // itself, hence this identity check.
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }
}
