/*
 * Pairs a TaskOwner with its current pending DelayedTask; DelayedTask.run reaches the executor
 * through this owner.
 */
package app.analytics;

public final class TaskHolder {
    public DelayedTask pendingTask;
    public final TaskOwner owner;

    public TaskHolder(TaskOwner taskOwner) {
        this.owner = taskOwner;
    }
}
