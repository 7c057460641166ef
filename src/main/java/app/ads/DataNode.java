package app.ads;

/**
 * One allocation-sized span [startPosition, endPosition) of a SampleDataQueue; allocation is null
 * until bytes are written into it.
 */
public final class DataNode {
    public long startPosition;
    public long endPosition;
    public Allocation allocation;
    public DataNode next;

    public DataNode(long startPosition, int length) {
        this.startPosition = startPosition;
        this.endPosition = startPosition + length;
    }

    /**
     * The offset into allocation. For example, start 65536 and position 65600 give 64. It is only
     * valid for positions inside the span.
     */
    public int offsetOf(long absolutePosition) {
        return (int) (absolutePosition - startPosition);
    }
}
