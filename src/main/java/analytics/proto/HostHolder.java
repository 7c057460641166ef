/*
 * Of the lifecycle callbacks, only pause and stop do work: each wraps the activity in a task and
 * passes it to host.execute. The other five callbacks do nothing.
 */
package analytics.proto;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity-lifecycle side of a {@link MeasurementHost}: forwards activity pauses and stops to the
 * measurement service.
 */
public class HostHolder implements Application.ActivityLifecycleCallbacks {
    /**
     * The host whose executor runs the tasks; each task gets this holder as its first argument.
     */
    public final MeasurementHost host;

    public HostHolder(MeasurementHost host) {
        this.host = host;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // host.execute runs the task on its executor, catches any RuntimeException from it and
        // calls the task's onFailure.
        host.execute(new ActivityPauseTask(this, activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        host.execute(new DispatchTask(this, activity));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
