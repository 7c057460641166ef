/*
 * Holds one byte array, kept as the same reference it was given.
 */
package app.ads;

public final class Allocation {
    public final byte[] data;

    public Allocation(byte[] data) {
        this.data = data;
    }
}
