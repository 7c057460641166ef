/*
 * Receives a finished ResultTable in one call.
 */
package app.ads;

public interface ResultSink {
    void deliver(ResultTable results);
}
