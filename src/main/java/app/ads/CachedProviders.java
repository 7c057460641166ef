/*
 * Wraps a factory in a provider that calls it at most once, using double-checked locking on a
 * volatile field.
 */
package app.ads;

/**
 * Providers that build their value once and then answer the same instance.
 */
public final class CachedProviders {
    /**
     * A private sentinel, not null, marks "not built yet", so a factory result of null is also
     * kept.
     */
    private static final Object UNSET = new Object();

    private CachedProviders() {
    }

    public static ValueProvider cached(final ValueFactory factory) {
        return new ValueProvider() {
            private volatile Object instance = UNSET;

            @Override
            public Object get() {
                Object result = instance;
                if (result == UNSET) {
                    synchronized (this) {
                        // Re-read under the lock so a thread that waited doesn't build a second
                        // instance.
                        result = instance;
                        if (result == UNSET) {
                            result = factory.get();
                            instance = result;
                        }
                    }
                }
                return result;
            }
        };
    }
}
