/*
 * Resolver that claims no message class; resolve always throws, so callers must check supports
 * first.
 */
package app.ads;

public final class NoOpResolver implements MessageInfoFactory {
    @Override
    public final boolean supports(Class messageClass) {
        return false;
    }

    @Override
    public final MessageInfo resolve(Class messageClass) {
        throw new IllegalStateException("This should never be called.");
    }
}
