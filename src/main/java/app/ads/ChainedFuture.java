package app.ads;

/**
 * A future that completes as the future it was made from does.
 */
public final class ChainedFuture extends AbstractFutureBase {
    public static ChainedFuture from(AdFuture future) {
        // Returned as is rather than wrapped a second time.
        if (future instanceof ChainedFuture) {
            return (ChainedFuture) future;
        }
        ChainedFuture chained = new ChainedFuture();
        FutureUtils.forward(future, chained);
        return chained;
    }
}
