/*
 * Immutable pair holding ad settings together with a task runner.
 */
package app.ads;

public final class SettingsTask {
    public final AdSettings settings;
    public final TaskRunner runner;

    public SettingsTask(AdSettings settings, TaskRunner runner) {
        this.settings = settings;
        this.runner = runner;
    }
}
