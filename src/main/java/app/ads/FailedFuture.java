package app.ads;

/**
 * A future that has already failed with the given cause.
 */
public final class FailedFuture extends AbstractFutureBase {
    public FailedFuture(Throwable cause) {
        // Already failed by the time the constructor returns.
        setException(cause);
    }
}
