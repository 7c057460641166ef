package extractor;

/** A fixed byte array for reading into. */
public final class ScratchBuffer {

    public final byte[] data;

    public ScratchBuffer(int size) {
        // data is final: the array is never replaced and its length stays size, but its contents
        // can change.
        this.data = new byte[size];
    }
}
