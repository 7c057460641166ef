package app.ads;

/**
 * Reports malformed JSON to a ParseErrorListener.
 */
public final class LabelAction implements ItemCallback {
    public final String text;

    public LabelAction(String text, int kind) {
        this.text = text;
    }

    @Override
    public void dispatch(Object listener) {
        ((ParseErrorListener) listener).onMalformedJson(text);
    }
}
