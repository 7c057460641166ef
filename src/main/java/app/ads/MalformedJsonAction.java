/*
 * Holds a message text and, when dispatched, passes it to the listener's malformed-JSON callback.
 */
package app.ads;

/**
 * Reports malformed JSON to a ParseErrorListener.
 */
public final class MalformedJsonAction implements ItemCallback {
    public final String text;

    /**
     * The kind argument is not kept.
     */
    public MalformedJsonAction(String text, int kind) {
        this.text = text;
    }

    @Override
    public void dispatch(Object listener) {
        ((ParseErrorListener) listener).onMalformedJson(text);
    }
}
