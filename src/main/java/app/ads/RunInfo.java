/*
 * Immutable holder of a single value of any type.
 */
package app.ads;

public final class RunInfo {
    public final Object value;

    public RunInfo(Object value) {
        this.value = value;
    }
}
