/*
 * Fixed-size array of results written by slot. An index outside 0 to size minus 1 throws.
 */
package app.ads;

/**
 * Results by slot index.
 */
public final class ResultTable {
    public final Object[] values;

    public ResultTable(int size) {
        this.values = new Object[size];
    }

    public void set(int index, Object value) {
        values[index] = value;
    }
}
