/*
 * Callable that runs these steps in order: prepares the owner's manager, requires its consent
 * manager to be initialized, refreshes it, and verifies app state.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class ResultTask implements Callable
{
    public final AnalyticsService owner;

    @Override
    public final Object call()
    {
        owner.manager.prepare();
        ConsentManager consentManager = owner.manager.consentManager;
        UploadManager.requireInitialized(consentManager);
        consentManager.refresh();
        AppContext.verifyState();
        throw null;
    }

    public ResultTask(AnalyticsService service, Event event, String name)
    {
        owner = service;
    }
}
