/*
 * Stores an expected type and a description, and on dispatch hands both to onTypeMismatch; the
 * listener must be a ParseErrorListener, else the cast throws ClassCastException.
 */
package app.ads;

/**
 * Reports a type mismatch to a ParseErrorListener.
 */
public final class TypeMismatchAction implements ItemCallback {
    public final String expectedType;
    public final String description;

    public TypeMismatchAction(String expectedType, String description, int kind) {
        this.expectedType = expectedType;
        this.description = description;
    }

    @Override
    public void dispatch(Object listener) {
        ((ParseErrorListener) listener).onTypeMismatch(expectedType, description);
    }
}
