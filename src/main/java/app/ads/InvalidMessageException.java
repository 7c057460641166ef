/*
 * An IOException subclass whose only constructor takes the message text.
 */
package app.ads;

import java.io.IOException;

public class InvalidMessageException extends IOException {
    public InvalidMessageException(String message) {
        super(message);
    }
}
