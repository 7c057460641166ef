package app.analytics;

import analytics.proto.ProgramFunction;

/** The EES built-in internal.logger: the log of the config store. */
public final class LoggerFunction implements ProgramFunction {
    public final RemoteConfigStore store;

    /**
     * Only holds the store; nothing is read from it at construction.
     */
    public LoggerFunction(RemoteConfigStore store) {
        this.store = store;
    }
}
