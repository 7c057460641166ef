/*
 * Wraps any failure as an IOException, keeping it as the cause.
 */
package app.ads;

import java.io.IOException;

public final class StreamException extends IOException {
    public StreamException(Throwable cause) {
        super(cause);
    }
}
