/*
 * Immutable pair of a boolean flag and a text value; the text is typed Object, but the constructor
 * accepts only a String.
 */
package app.ads;

public final class FlaggedText {

    public final boolean enabled;
    public final Object text;

    public FlaggedText(boolean enabled, String text) {
        this.enabled = enabled;
        this.text = text;
    }
}
