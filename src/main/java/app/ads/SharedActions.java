package app.ads;

/**
 * Reports the end of input to a ParseErrorListener.
 */
public final class SharedActions implements ItemCallback {
    public static final SharedActions END = new SharedActions();

    @Override
    public void dispatch(Object listener) {
        ((ParseErrorListener) listener).onEndOfInput();
    }
}
