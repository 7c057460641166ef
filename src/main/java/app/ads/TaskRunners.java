/*
 * Holds one shared TaskRunner; the private constructor prevents instances.
 */
package app.ads;

public final class TaskRunners {
    public static final TaskRunner DEFAULT = new TaskRunner();

    private TaskRunners() {
    }
}
