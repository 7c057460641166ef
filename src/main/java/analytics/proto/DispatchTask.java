/*
 * Runs one of two service calls on a measurement host. Which one depends on the constructor that
 * built the task: the Bundle constructor sets mode 0 to set a conditional user property, and the
 * Activity constructor sets mode 1 to report an activity stop. The owner and argument fields are
 * typed Object and are cast back in run according to mode.
 */
package analytics.proto;

import android.app.Activity;
import android.os.Bundle;

import java.util.Objects;

public final class DispatchTask extends TaskBase {
    // 0: set a conditional user property, 1: report an activity stop
    public final int mode;
    public final Object owner;

    public final Object argument;

    public DispatchTask(HostHolder holder, Activity activity) {
        // The holder's host goes to the base class. The holder itself is kept as owner, and run
        // reads its host's service then.
        super(holder.host, true);
        mode = 1;
        owner = holder;
        argument = activity;
    }

    public DispatchTask(MeasurementHost host, Bundle bundle) {
        super(host, true);
        mode = 0;
        owner = host;
        argument = bundle;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the activity path. Both paths pass the timestamp field
        // inherited from TaskBase.
        switch (mode) {
            case 0:
                MeasurementService service = ((MeasurementHost) owner).service;
                Objects.requireNonNull(service, "null reference");
                Bundle bundle = (Bundle) argument;
                service.setConditionalUserProperty(bundle, timestamp);
                break;
            default:
                service = ((HostHolder) owner).host.service;
                Objects.requireNonNull(service, "null reference");
                Activity activity = (Activity) argument;
                service.onActivityStopped(new dynamic.ObjectWrapper<Object>(activity), timestamp);
                break;
        }
    }
}
