/*
 * Holds a single SourceInfo reference that is fixed at construction.
 */
package app.ads;

public final class SourceHolder {
    public final SourceInfo source;

    public SourceHolder(SourceInfo source) {
        this.source = source;
    }
}
