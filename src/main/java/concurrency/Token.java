package concurrency;

/**
 * A token from a TokenSource, handed to a background job.
 */
public final class Token {
    public final TokenSource source;

    Token(TokenSource source) {
        this.source = source;
    }
}
