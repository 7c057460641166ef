/*
 * Turns parse-error callbacks into action objects and passes each to the inherited dispatch, built
 * over the listener set given to the constructor. Most callbacks build a new action with a fixed
 * numeric code. Empty input and end of input instead dispatch shared constant instances, so those
 * two calls allocate nothing.
 */
package app.ads;

import java.util.Set;

public final class ErrorEventEmitter extends EventDispatcher implements ParseErrorListener {
    public ErrorEventEmitter(Set listeners) {
        super(listeners);
    }

    @Override
    public final void onMissingField(final String fieldName) {
        dispatch(new MissingFieldAction(fieldName, 1));
    }

    @Override
    public final void onInvalidValue(final String description) {
        dispatch(new InvalidValueAction(description, 5));
    }

    @Override
    public final void onTypeMismatch(final String expectedType, final String description) {
        dispatch(new TypeMismatchAction(expectedType, description, 2));
    }

    @Override
    public final void onMalformedJson(final String description) {
        dispatch(new MalformedJsonAction("MalformedJson", 1));
    }

    @Override
    public final void onEmptyInput() {
        dispatch(EmptyInputAction.EMPTY);
    }

    @Override
    public final void onEndOfInput() {
        dispatch(EndOfInputAction.END);
    }
}
