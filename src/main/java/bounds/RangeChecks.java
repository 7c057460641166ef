package bounds;

public final class RangeChecks {

    /** Throws unless offset and count are non-negative and offset + count stays within size. */
    public static void checkRange(long size, long offset, long count) {
        // The OR of the two values is negative if either one is. Writing size - offset < count
        // avoids the overflow that offset + count could cause.
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
