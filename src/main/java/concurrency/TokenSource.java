package concurrency;

/**
 * Hands out the tokens that a background job is started with.
 */
public final class TokenSource {
    /**
     * Every call returns a new, distinct token, and none is reused.
     */
    public Token newToken() {
        return new Token();
    }
}
