package app.analytics;

import analytics.proto.ProgramRunner;

/** The loaded EES program runners, one for each app, for the most recently used apps. */
public final class ProgramLoader extends MapTypes.LruCache<String, ProgramRunner> {
    public final RemoteConfigStore store;

    public ProgramLoader(RemoteConfigStore store) {
        // At most 20 runners stay loaded; loading a 21st app evicts the least recently used one.
        super(20);
        this.store = store;
    }

    public final void loadProgram(String appId, ProgramRunner runner) {
        // Loading an app again replaces its runner and marks it most recently used.
        put(appId, runner);
    }
}
