package app.ads;

/**
 * Turns 33-bit 90 kHz timestamps into microseconds: the first one becomes
 * firstSampleTimestampUs and the others keep their distance to it. A timestamp that wrapped
 * around 2^33 is read as the one nearest to the last.
 */
public final class TimestampAdjuster {
    private static final long WRAP = 1L << 33;

    public final long firstSampleTimestampUs;
    private long offsetUs;
    private long lastPts = -1;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public synchronized long adjust(long pts90k) {
        long pts = pts90k;
        if (lastPts == -1) {
            // The first call fixes the offset so that this pts maps to firstSampleTimestampUs.
            offsetUs = firstSampleTimestampUs - pts * 1000000L / 90000L;
        } else {
            // wraps is the nearest count of 2^33 periods in lastPts. With lastPts = 2^33 - 10 and
            // pts = 5, wraps is 1, and above (2^33 + 5) wins because it lies 15 away.
            long wraps = (lastPts + WRAP / 2) / WRAP;
            long below = pts + WRAP * (wraps - 1);
            long above = pts + WRAP * wraps;
            pts = Math.abs(below - lastPts) < Math.abs(above - lastPts) ? below : above;
        }
        lastPts = pts;
        return pts * 1000000L / 90000L + offsetUs;
    }
}
