/*
 * Adds one-shot initialization to a ComponentHolder. Constructing one bumps the context's
 * initCount. initialize marks it done and calls onComponentReady only when isInitNeeded returns
 * false. checkInitialized throws until then.
 */
package app.analytics;

public abstract class InitializableBase extends ComponentHolder {
    public boolean initialized;

    public InitializableBase(AppContext appContext) {
        super(appContext);
        appContext.initCount++;
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A true result returns with initialized still false, so initialize may be called again
        // and checkInitialized keeps throwing.
        if (isInitNeeded()) {
            return;
        }
        this.appComponents.onComponentReady();
        this.initialized = true;
    }

    public abstract boolean isInitNeeded();

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
