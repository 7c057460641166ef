package supplier;

import analytics.proto.ValueSupplier;

/**
 * Supplier helpers.
 */
public final class SupplierUtil {
    private SupplierUtil() {
    }

    /** A supplier that asks the delegate once, on the first get, and then keeps its value. */
    public static ValueSupplier memoize(ValueSupplier delegate) {
        return new ValueSupplier() {
            // Volatile, so a thread that sees initialized as true also sees the value written
            // before it.
            private volatile boolean initialized;
            private Object value;

            @Override
            public Object get() {
                if (!initialized) {
                    synchronized (this) {
                        // Checked again under the lock, so two first callers ask the delegate only
                        // once.
                        if (!initialized) {
                            value = delegate.get();
                            // Set after value so the volatile write publishes it; a null result is
                            // kept as well.
                            initialized = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
