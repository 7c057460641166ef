/*
 * An empty public interface that declares no methods or constants.
 */
package app.ads;

public interface BufferParser {
}
