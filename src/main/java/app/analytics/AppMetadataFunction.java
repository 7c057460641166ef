package app.analytics;

import analytics.proto.ProgramFunction;

/** The EES built-in internal.appMetadata: the metadata of an app. */
public final class AppMetadataFunction implements ProgramFunction {
    public final RemoteConfigStore store;
    public final String appId;

    /**
     * Keeps the config store and app id as given; neither is checked for null.
     */
    public AppMetadataFunction(RemoteConfigStore store, String appId) {
        this.store = store;
        this.appId = appId;
    }
}
