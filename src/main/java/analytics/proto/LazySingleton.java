/*
 * Supplies configuration values from a delegate built over DefaultConfigValues with
 * SupplierUtil.memoize; INSTANCE is created at class load.
 */
package analytics.proto;

import supplier.SupplierUtil;

public final class LazySingleton implements ValueSupplier {
    
    public static final LazySingleton INSTANCE = new LazySingleton();
    public final ValueSupplier delegate;

    public LazySingleton() {
        this.delegate = SupplierUtil.memoize(new InstanceSupplier(new DefaultConfigValues()));
    }

    public final Object get() {
        return (ConfigValues) this.delegate.get();
    }
}
