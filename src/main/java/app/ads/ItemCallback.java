package app.ads;

/**
 * An action run on one listener.
 */
public interface ItemCallback {
    /**
     * Implementations cast listener to the type they expect, so callers must pass a matching one.
     */
    void dispatch(Object listener);
}
