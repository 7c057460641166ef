package app.ads;

import java.util.concurrent.ExecutionException;

/**
 * Unwraps an ExecutionException so that the failure it carries is the one passed on.
 */
public final class ExecutionErrorHandler implements FutureTransform {
    public static final ExecutionErrorHandler INSTANCE = new ExecutionErrorHandler();

    @Override
    public AdFuture apply(Object failure) {
        Throwable cause = ((ExecutionException) failure).getCause();
        // Falls back to the exception itself when it has no cause. A failure of any other type
        // makes the cast throw.
        return new FailedFuture(cause != null ? cause : (Throwable) failure);
    }
}
