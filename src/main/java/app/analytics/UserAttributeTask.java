/*
 * Applies one user attribute to the upload manager when run. A null value deletes the attribute by
 * name for the identity's app, and any other value stores it or replaces an earlier one.
 */
package app.analytics;

public final class UserAttributeTask implements Runnable
{
    public final UserAttribute attribute;

    public final AppIdentity identity;

    public final AnalyticsService service;

    @Override
    public final void run() {
        this.service.manager.prepare();
        if (this.attribute.getValue() == null) {
            this.service.manager.deleteUserAttribute(this.attribute, this.identity);
        } else {
            this.service.manager.setUserAttribute(this.attribute, this.identity);
        }
    }

    public UserAttributeTask(AnalyticsService service, UserAttribute attribute, AppIdentity identity)
    {
        this.service = service;
        this.attribute = attribute;
        this.identity = identity;
    }
}
