package app.ads;

/**
 * Final overrides that only delegate to the base, making set and setException callable here.
 */
public final class FutureWrapper extends AbstractFutureBase {
    @Override
    public final boolean setException(Throwable th) {
        return super.setException(th);
    }

    @Override
    public final boolean set(Object obj) {
        return super.set(obj);
    }
}
