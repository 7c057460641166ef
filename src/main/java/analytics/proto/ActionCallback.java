/*
 * Declares a callback that can report completion and be run.
 */
package analytics.proto;

public interface ActionCallback {
    boolean isDone();
    void run();
}
