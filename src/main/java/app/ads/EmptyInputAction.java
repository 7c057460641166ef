package app.ads;

/**
 * Reports empty input to a ParseErrorListener.
 */
public final class EmptyInputAction implements ItemCallback {
    public static final EmptyInputAction EMPTY = new EmptyInputAction();

    /**
     * listener must be a ParseErrorListener, or the cast throws.
     */
    @Override
    public void dispatch(Object listener) {
        ((ParseErrorListener) listener).onEmptyInput();
    }
}
