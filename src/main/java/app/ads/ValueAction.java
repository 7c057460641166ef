package app.ads;

/**
 * Reports an invalid value to a ParseErrorListener.
 */
public final class ValueAction implements ItemCallback {
    public final String text;

    public ValueAction(String text, int kind) {
        this.text = text;
    }

    @Override
    public void dispatch(Object listener) {
        ((ParseErrorListener) listener).onInvalidValue(text);
    }
}
