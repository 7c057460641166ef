/*
 * Tests how MeasurementHost runs its tasks against a MeasurementService. Lifecycle callbacks from
 * HostHolder forward paused and stopped activities with a current timestamp. Property tasks pass
 * their arguments through to the service, and a user-properties task with no service delivers null
 * to its receiver. Each host gets Runnable::run as its executor, so every task finishes before
 * execute or the callback returns, and the assertions can read results directly.
 */
package analytics.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Bundle;

import dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeasurementClientTest {

    /** Records each call as "method:argument:timestamp". */
    static final class RecordingService implements MeasurementService {
        /**
         * A flat list of call parts: pause and stop each add three entries, which puts stop's
         * timestamp at index 5.
         */
        final List<Object> calls = new ArrayList<>();

        public void onActivityPaused(ObjectWrapper activity, long timestamp) {
            calls.add("paused");
            calls.add(ObjectWrapper.unwrap(activity));
            calls.add(timestamp);
        }

        public void onActivityStopped(ObjectWrapper activity, long timestamp) {
            calls.add("stopped");
            calls.add(ObjectWrapper.unwrap(activity));
            calls.add(timestamp);
        }

        /**
         * The timestamp is not recorded, so only the bundle's identity is checked.
         */
        public void setConditionalUserProperty(Bundle property, long timestamp) {
            calls.add("set");
            calls.add(property);
        }

        public void clearConditionalUserProperty(String name, String origin, Bundle params) {
            calls.add("clear:" + name + ":" + origin);
        }

        /**
         * Answers synchronously with a bundle that echoes all three arguments, so the test can see
         * each one was passed through.
         */
        public void getUserProperties(String appId, String origin, boolean includeInternal, BlockingBundleReceiver receiver) {
            Bundle result = new Bundle();
            result.putString("app", appId + "/" + origin + "/" + includeInternal);
            receiver.onResult(result);
        }
    }

    @Test
    public void lifecycleCallbacksForwardPauseAndStopWithTheTaskTime() {
        MeasurementHost host = new MeasurementHost(Runnable::run);
        RecordingService service = new RecordingService();
        // The host's service field is assigned directly so that its tasks call the recorder.
        host.service = service;
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        HostHolder holder = new HostHolder(host);
        long before = System.currentTimeMillis();

        holder.onActivityPaused(activity);
        holder.onActivityStopped(activity);

        assertEquals("paused", service.calls.get(0));
        assertSame(activity, service.calls.get(1));
        assertEquals("stopped", service.calls.get(3));
        assertSame(activity, service.calls.get(4));
        long stamp = (Long) service.calls.get(5);
        // The stamp must lie between the times read before and after the calls, which shows it is
        // taken at call time.
        assertEquals(true, stamp >= before && stamp <= System.currentTimeMillis());
    }

    @Test
    public void propertyTasksForwardTheirCall() {
        MeasurementHost host = new MeasurementHost(Runnable::run);
        RecordingService service = new RecordingService();
        host.service = service;
        Bundle property = new Bundle();
        BlockingBundleReceiver receiver = new BlockingBundleReceiver();

        host.execute(new DispatchTask(host, property));
        host.execute(new ClearPropertyTask(host, "level", "app", null));
        host.execute(new UserPropertiesTask(host, "id", "app", true, receiver));

        assertEquals("set", service.calls.get(0));
        assertSame(property, service.calls.get(1));
        assertEquals("clear:level:app", service.calls.get(2));
        assertEquals("id/app/true", receiver.getResult(1000).getString("app"));
    }

    @Test
    public void taskWithoutServiceFailsAndUserPropertiesAnswersNull() {
        MeasurementHost host = new MeasurementHost(Runnable::run);
        BlockingBundleReceiver receiver = new BlockingBundleReceiver();
        // The receiver already holds a bundle, so reading null afterwards shows the failing task
        // replaced it with null.
        receiver.onResult(new Bundle());

        host.execute(new UserPropertiesTask(host, "id", "app", false, receiver));

        assertNull(receiver.getResult(0));
    }
}
