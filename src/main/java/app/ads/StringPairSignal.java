/*
 * Holds a pair of strings, set once at construction.
 */
package app.ads;

public final class StringPairSignal {
    public final String first;
    public final String second;

    public StringPairSignal(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
