/*
 * Holds a text and hands it to a listener's onInvalidValue when dispatched.
 */
package app.ads;

/**
 * Reports an invalid value to a ParseErrorListener.
 */
public final class InvalidValueAction implements ItemCallback {
    public final String text;

    public InvalidValueAction(String text, int kind) {
        this.text = text;
    }

    /**
     * The listener must be a ParseErrorListener, or the cast throws ClassCastException.
     */
    @Override
    public void dispatch(Object listener) {
        ((ParseErrorListener) listener).onInvalidValue(text);
    }
}
