/*
 * Same one-shot initialization as InitializableBase, plus an isInitialized query. forceInitialize
 * skips the isInitNeeded check and runs the onInitialized hook first. Every path that sets
 * initialized first calls onComponentReady. A second initialize or forceInitialize throws
 * IllegalStateException.
 */
package app.analytics;

public abstract class InitializableComponent extends ComponentHolder {
    public boolean initialized;

    public InitializableComponent(AppContext appContext) {
        super(appContext);
        appContext.initCount++;
    }

    public abstract boolean isInitNeeded();

    /**
     * Hook run only by forceInitialize, before onComponentReady; empty by default.
     */
    public void onInitialized() {
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A true result leaves the component uninitialized so that a later call can retry.
        if (isInitNeeded()) {
            return;
        }
        this.appComponents.onComponentReady();
        this.initialized = true;
    }

    /**
     * Marks the component initialized whatever isInitNeeded would return.
     */
    public final void forceInitialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialized();
        this.appComponents.onComponentReady();
        this.initialized = true;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
