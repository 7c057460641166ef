package app.ads;

/**
 * Turns an input, or a caught failure, into the future of the next step.
 */
public interface FutureTransform {
    /**
     * May return null; forward then fails the result with a NullPointerException.
     */
    AdFuture apply(Object input) throws Exception;
}
