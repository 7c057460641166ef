package app.ads;

/**
 * Reports empty input to a ParseErrorListener.
 */
public final class ParseActions implements ItemCallback {
    public static final ParseActions EMPTY = new ParseActions();

    @Override
    public void dispatch(Object listener) {
        ((ParseErrorListener) listener).onEmptyInput();
    }
}
