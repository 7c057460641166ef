package app.ads;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Builds futures from values and from other futures.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    /**
     * Already complete with value when it is returned.
     */
    public static AdFuture immediate(Object value) {
        FutureWrapper future = new FutureWrapper();
        future.set(value);
        return future;
    }

    /**
     * When input succeeds, runs the transform on its value on the executor; the result completes
     * as the transform's future does. A failure of input is passed on.
     */
    public static AdFuture transformAsync(final AdFuture input, final FutureTransform transform, Executor executor) {
        final FutureWrapper result = new FutureWrapper();
        input.addListener(() -> {
            try {
                forward(transform.apply(input.get()), result);
            } catch (ExecutionException e) {
                // Unwrapped so that the result fails with the cause from input itself.
                result.setException(e.getCause());
            } catch (CancellationException e) {
                // If input is cancelled, the result is cancelled too, without interrupting.
                result.cancel(false);
            } catch (Throwable t) {
                // A transform that throws fails the result with that throwable.
                result.setException(t);
            }
        }, executor);
        return result;
    }

    /**
     * When input fails with a cause of the given type, the fallback turns that cause into the
     * future that the result completes as; any other outcome is passed on.
     */
    public static AdFuture catching(final AdFuture input, final Class<? extends Throwable> type, final FutureTransform fallback, Executor executor) {
        final FutureWrapper result = new FutureWrapper();
        input.addListener(() -> {
            try {
                result.set(input.get());
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                // Causes of any other type are passed on untouched.
                if (!type.isInstance(cause)) {
                    result.setException(cause);
                    return;
                }
                try {
                    forward(fallback.apply(cause), result);
                } catch (Throwable t) {
                    // A fallback that throws fails the result with that throwable.
                    result.setException(t);
                }
            } catch (CancellationException e) {
                result.cancel(false);
            } catch (InterruptedException e) {
                result.setException(e);
            }
        }, executor);
        return result;
    }

    /**
     * Completes to as from completes: with its value, its cause, or a cancellation.
     */
    static void forward(final AdFuture from, final AbstractFutureBase to) {
        if (from == null) {
            // A null future fails to at once rather than leaving it pending forever.
            to.setException(new NullPointerException("the transform returned no future"));
            return;
        }
        // Runnable::run copies the outcome on the thread that delivers from's listener, with no
        // handoff.
        from.addListener(() -> {
            try {
                to.set(from.get());
            } catch (ExecutionException e) {
                to.setException(e.getCause());
            } catch (CancellationException e) {
                to.cancel(false);
            } catch (InterruptedException e) {
                to.setException(e);
            }
        }, Runnable::run);
    }
}
