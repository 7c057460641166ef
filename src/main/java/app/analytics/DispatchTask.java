package app.analytics;

/**
 * Applies one user attribute change on the manager once it is prepared.
 */
public final class DispatchTask implements Runnable
{
    public final UserAttribute request;

    public final AppIdentity listener;

    public final AnalyticsService owner;

    @Override
    public final void run() {
        this.owner.manager.prepare();
        // A null value means remove the attribute; any other value sets it.
        if (this.request.getValue() == null) {
            this.owner.manager.deleteUserAttribute(this.request, this.listener);
        } else {
            this.owner.manager.setUserAttribute(this.request, this.listener);
        }
    }

    public DispatchTask(AnalyticsService service, UserAttribute request, AppIdentity listener)
    {
        owner = service;
        this.request = request;
        this.listener = listener;
    }
}
