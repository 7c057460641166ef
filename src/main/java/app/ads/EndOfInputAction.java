package app.ads;

/**
 * Reports the end of input to a ParseErrorListener.
 */
public final class EndOfInputAction implements ItemCallback {
    public static final EndOfInputAction END = new EndOfInputAction();

    /**
     * listener must be a ParseErrorListener, or the cast throws.
     */
    @Override
    public void dispatch(Object listener) {
        ((ParseErrorListener) listener).onEndOfInput();
    }
}
