package app.ads;

/**
 * A factory that always provides the one instance it was given.
 */
public final class ConstantFactory implements ValueFactory {
    public final Object instance;

    private ConstantFactory(Object instance) {
        this.instance = instance;
    }

    public static ValueFactory of(Object instance) {
        return new ConstantFactory(instance);
    }

    @Override
    public Object get() {
        // Returns the same instance on every call, null included.
        return instance;
    }
}
