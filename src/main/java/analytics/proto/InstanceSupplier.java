package analytics.proto;

/**
 * Supplies the one instance it was given.
 */
public final class InstanceSupplier implements ValueSupplier {
    private final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        // Returns the same object on every call, null if it was given null.
        return instance;
    }
}
