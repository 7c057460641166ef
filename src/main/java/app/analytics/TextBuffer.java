/*
 * Wraps a string in a new StringBuilder so that callers can append to it.
 */
package app.analytics;

public final class TextBuffer {
    private TextBuffer() {
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
