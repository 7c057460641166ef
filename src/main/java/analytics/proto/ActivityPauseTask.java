/*
 * Reports an activity pause to the host's measurement service, passing the wrapped activity and
 * the timestamp inherited from the base task.
 */
package analytics.proto;

import android.app.Activity;

import java.util.Objects;

import dynamic.ObjectWrapper;

public final class ActivityPauseTask extends TaskBase {
    public final Activity activity;
    public final HostHolder owner;

    public ActivityPauseTask(HostHolder host, Activity activity) {
        super(host.host, true);
        this.owner = host;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MeasurementService service = this.owner.host.service;
        // Throws NullPointerException when the host has no service.
        Objects.requireNonNull(service, "null reference");
        service.onActivityPaused(new ObjectWrapper<>(this.activity), timestamp);
    }
}
