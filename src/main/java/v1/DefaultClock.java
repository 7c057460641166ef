package v1;

import util.Clock;

/**
 * The default clock: the system's wall-clock time.
 */
public final class DefaultClock implements Clock {
    @Override
    public final long now() {
        // Wall-clock time, so it can jump when the device clock is changed.
        return System.currentTimeMillis();
    }
}
