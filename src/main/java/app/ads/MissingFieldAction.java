/*
 * Holds a field text and, when dispatched, passes it to the listener's missing-field callback.
 */
package app.ads;

/**
 * Reports the missing field to a ParseErrorListener.
 */
public final class MissingFieldAction implements ItemCallback {
    public final String text;

    /**
     * The kind argument is not kept.
     */
    public MissingFieldAction(String text, int kind) {
        this.text = text;
    }

    @Override
    public void dispatch(Object listener) {
        ((ParseErrorListener) listener).onMissingField(text);
    }
}
