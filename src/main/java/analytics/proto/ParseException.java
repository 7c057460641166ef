package analytics.proto;

import java.io.IOException;

/**
 * Thrown when bytes cannot be merged into a message.
 */
public class ParseException extends IOException {
    /**
     * This extends IOException, so a caller that catches IOException also catches parse failures.
     */
    public ParseException(String message) {
        super(message);
    }
}
