/*
 * Future whose set and setException overrides only delegate to the base class, making them
 * callable on this final class.
 */
package app.ads;

public final class FutureWrapper extends AbstractFutureBase {
    @Override
    public final boolean setException(Throwable failure) {
        return super.setException(failure);
    }

    @Override
    public final boolean set(Object value) {
        return super.set(value);
    }
}
