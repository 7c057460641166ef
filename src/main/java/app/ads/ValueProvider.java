package app.ads;

/**
 * Provides a value on each get.
 */
public interface ValueProvider {
    /**
     * Each call may return a new object, as the factories here do.
     */
    Object get();
}
