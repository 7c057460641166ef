package app.analytics;

import analytics.proto.ProgramFunction;

/** The EES built-in internal.remoteConfig: the config strings of an app. */
public final class RemoteConfigFunction implements ProgramFunction {
    public final RemoteConfigStore store;
    public final String appId;

    /**
     * Each instance serves only the app whose id it is given.
     */
    public RemoteConfigFunction(RemoteConfigStore store, String appId) {
        this.store = store;
        this.appId = appId;
    }
}
