/*
 * Holds timing values and optional ids for a named entry from an origin. The with-methods return
 * modified copies, and every copy passes the constructor's checks again.
 */
package app.analytics;

public final class TimeWindowConfig
{
    public final String name;

    public final String origin;

    public final long timeoutMillis;

    public final long windowMillis;

    public final long delayMillis;

    public final long intervalMillis;

    public final long maxAgeMillis;

    public final Long startId;

    public final Long endId;

    public final Long counter;

    public final Boolean enabled;

    public final TimeWindowConfig withRange(long newStart, long newEnd)
    {
        // Puts newStart in the maxAgeMillis slot and newEnd in startId, keeping endId, counter and
        // enabled. newStart must therefore be non-negative to pass the constructor.
        return new TimeWindowConfig(name, origin, timeoutMillis, windowMillis, delayMillis, intervalMillis, newStart, Long.valueOf(newEnd), endId, counter, enabled);
    }

    public final TimeWindowConfig withInterval(long newIntervalMillis)
    {
        // intervalMillis is the one duration the constructor leaves unchecked, so a negative value
        // is accepted.
        return new TimeWindowConfig(name, origin, timeoutMillis, windowMillis, delayMillis, newIntervalMillis, maxAgeMillis, startId, endId, counter, enabled);
    }

    public final TimeWindowConfig withCounters(Long newEndId, Long newCounter, Boolean newEnabled)
    {
        // Normalizes false to null, so copies made here hold only TRUE or null. Passing FALSE
        // stores null, and passing TRUE keeps it.
        if (newEnabled != null && !newEnabled.booleanValue())
        {
            newEnabled = null;
        }
        return new TimeWindowConfig(name, origin, timeoutMillis, windowMillis, delayMillis, intervalMillis, maxAgeMillis, startId, newEndId, newCounter, newEnabled);
    }

    public TimeWindowConfig(String name, String origin, long timeoutMillis, long windowMillis, long delayMillis, long intervalMillis, long maxAgeMillis, Long startId, Long endId, Long counter, Boolean enabled)
    {
        // Name and origin must be non-empty, and timeout, window, delay and max age must be
        // non-negative. The id, counter and enabled fields may be null.
        Preconditions.Preconditions.checkNotEmpty(name);
        Preconditions.Preconditions.checkNotEmpty(origin);
        Preconditions.Preconditions.checkArgument(timeoutMillis >= 0L);
        Preconditions.Preconditions.checkArgument(windowMillis >= 0L);
        Preconditions.Preconditions.checkArgument(delayMillis >= 0L);
        Preconditions.Preconditions.checkArgument(maxAgeMillis >= 0L);
        this.name = name;
        this.origin = origin;
        this.timeoutMillis = timeoutMillis;
        this.windowMillis = windowMillis;
        this.delayMillis = delayMillis;
        this.intervalMillis = intervalMillis;
        this.maxAgeMillis = maxAgeMillis;
        this.startId = startId;
        this.endId = endId;
        this.counter = counter;
        this.enabled = enabled;
    }
}
