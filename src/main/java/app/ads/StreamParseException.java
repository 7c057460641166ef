/*
 * Reports a stream parse failure as an IOException with no message.
 */
package app.ads;

import java.io.IOException;

public final class StreamParseException extends IOException {
}
