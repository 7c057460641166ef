package concurrency;

/**
 * A token from a TokenSource, handed to a background job.
 */
public final class Token {
    /**
     * Package-private, so only classes in this package, such as TokenSource, can create tokens.
     */
    Token() {
    }
}
