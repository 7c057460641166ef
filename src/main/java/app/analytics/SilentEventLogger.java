/*
 * Component with no initialization step, because isInitNeeded reports false.
 */
package app.analytics;

public final class SilentEventLogger extends InitializableComponent
{
    public SilentEventLogger(AppContext context)
    {
        super(context);
    }

    @Override
    public final boolean isInitNeeded()
    {
        return false;
    }
}
