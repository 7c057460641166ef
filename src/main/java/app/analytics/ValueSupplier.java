package app.analytics;

/**
 * Supplies the default value of a config flag.
 */
public interface ValueSupplier {
    /**
     * Called on every read; the result may be a boxed primitive.
     */
    Object getValue();
}
