/*
 * Pairs a request with a clock and a start time set delayMs after construction by that clock.
 */
package app.ads;

import util.Clock;

final public class TimedRequest {
    public final Request request;

    public final Clock clock;

    public final long startTime;

    public TimedRequest(Request request, long delayMs, Clock clock) {
        this.request = request;
        this.clock = clock;
        this.startTime = clock.now() + delayMs;
    }
}
