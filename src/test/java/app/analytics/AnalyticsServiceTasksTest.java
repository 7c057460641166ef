/*
 * Robolectric tests for the tasks the analytics service runs on the worker. Uploads of events and
 * conditional properties are discarded without a client, or queued until `connect` and then handed
 * to the upload manager. The file also covers user attribute set, delete and query tasks, consent
 * updates ranked by priority, screen view and engagement events, error events, and the
 * service-side event listener. `setUp` starts the upload manager and the service, then drains the
 * worker so later tests begin from an idle queue.
 */
package app.analytics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import analytics.proto.EventHandler;
import app.ads.UploadManagerHolder;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class AnalyticsServiceTasksTest {
    private AppContext ctx;
    private UploadManager um;
    private AnalyticsService service;

    @Before
    public void setUp() {
        ctx = new AppContext(RuntimeEnvironment.getApplication());
        um = new UploadManager(ctx);
        um.start(new StartupParams(ctx.context));
        service = new AnalyticsService(ctx, um);
        service.initialize();
        // An empty task drains whatever start-up and `initialize` posted to the worker.
        onWorker(() -> { });
    }

    private void onWorker(Runnable r) {
        ctx.taskExecutor().enqueue(r);
        shadowOf(ctx.scheduler.handler.getLooper()).idle();
    }

    private Event event(String name) {
        return ctx.getEventDispatcher().createEvent("app", name, new Bundle(), "app", 5L, true);
    }

    @Test
    public void uploadTasksWaitForTheClientOrAreDiscardedWithoutIt() {
        Event e = event("purchase");
        AppIdentity id = service.getIdentity(false);
        // Run directly, with no upload client connected, the task logs a discard and nothing
        // reaches the upload manager.
        onWorker(new EventUploadTask(service, id, false, e));
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.startsWith("Discarding data. Failed to send event to service"));
        assertTrue(um.pendingEvents.isEmpty());

        // Through `service.execute`, the tasks wait rather than being discarded, and they reach
        // the manager only once `connect` runs below.
        onWorker(() -> {
            service.execute(new EventUploadTask(service, id, false, e));
            service.execute(new ConditionalPropertyUploadTask(service, id, false, new ConditionalProperty("app", "tier", "gold")));
            // The conditional property passed with the flag `true` is the one that never arrives,
            // so only "tier" is counted.
            service.execute(new ConditionalPropertyUploadTask(service, id, true, new ConditionalProperty("app", "skipped", 1)));
        });
        assertTrue(um.pendingEvents.isEmpty());
        onWorker(service::connect);
        assertEquals(List.of(e), um.pendingEvents);
        assertEquals(1, um.conditionalProperties.size());
        assertEquals("tier", um.conditionalProperties.get(0).name);
        assertSame(id, um.identity);
        // Running the queued tasks stores the identity they carry and stamps the service's last
        // activity time.
        assertTrue(service.lastActivity > 0);
    }

    @Test
    public void userAttributesAreSetDeletedAndQueriedThroughIdentityBoundTasks() {
        ConsentComponent component = new ConsentComponent(ctx);
        AppIdentity id = service.getIdentity(false);
        AtomicReference<Object> properties = new AtomicReference<>();
        AtomicReference<Object> attributes = new AtomicReference<>();
        AtomicReference<Object> internal = new AtomicReference<>();
        onWorker(() -> {
            service.connect();
            new UserAttributeTask(service, new UserAttribute("level", 3L, "app", 1L), id).run();
            // An "_fot" attribute with origin "auto" is internal. It is hidden from the ordinary
            // query below but found by the internal query with prefix "_".
            new UserAttributeTask(service, new UserAttribute("_fot", 9L, "auto", 1L), id).run();
            new UserAttributeTask(service, new UserAttribute("gone", "x", "app", 1L), id).run();
            // A null value at a later timestamp deletes "gone", which is why the ordinary query
            // returns only "level".
            new UserAttributeTask(service, new UserAttribute("gone", null, "app", 2L), id).run();
            service.upload(service.uploadClient, new ConditionalProperty("app", "tier", "gold"), id);
            new ConditionalPropertiesRequestTask(component, properties, "app", "tier").run();
            new UserAttributesRequestTask(component, attributes, null, null, false).run();
            new UserAttributesRequestTask(component, internal, null, "_", true).run();
        });
        assertEquals("gold", ((List<ConditionalProperty>) properties.get()).get(0).value);
        List<String> names = new ArrayList<>();
        for (UserAttribute a : (List<UserAttribute>) attributes.get()) names.add(a.name);
        assertEquals(List.of("level"), names);
        assertEquals("_fot", ((List<UserAttribute>) internal.get()).get(0).name);
    }

    @Test
    public void consentIsAppliedStoredByPrecedenceAndRevokingAnalyticsClearsData() {
        ConsentComponent component = new ConsentComponent(ctx);
        ConsentSettings granted = new ConsentSettings(true, true);
        ConsentSettings revoked = new ConsentSettings(null, false);
        ctx.getStorageManager().pathStore.add("auto?a=1");
        // The first update is granted consent at priority 20. It is applied and shows in the
        // identity's consent signals.
        onWorker(() -> new ConsentUpdateTask(component, granted, 20, 100L, false, null).run());
        assertSame(granted, component.consent);
        assertEquals("G111", service.getIdentity(false).consentSignals);
        // A revoke at the lower priority 10 does not replace the stored granted consent, but it
        // still clears stored paths and resets the session start time.
        onWorker(() -> new ConsentUpdateTask(component, revoked, 10, 200L, false, granted).run());
        assertEquals("G111", ConsentComponent.storedConsent(ctx).encode());
        assertEquals(List.of(), ctx.getStorageManager().pathStore);
        assertEquals(0, ctx.getStorageManager().sessionTracker.getStartTime());
        onWorker(() -> new ConsentUpdateTask(component, revoked, 10, 300L, true, granted).run());
        onWorker(() -> {
            // `ResultTask` with null arguments throws NullPointerException when called.
            try { new ResultTask(service, null, null).call(); fail(); } catch (NullPointerException documented) { }
        });
        // The third update is passed `true` and the previous consent, and its result reaches the
        // upload manager's consent manager.
        assertEquals("G1-0", um.consentManager.consent.encode());
    }

    @Test
    public void screenViewTransitionAndResetAtTheEndOfAScreen() {
        EventService screens = new EventService(ctx);
        ScreenInfo home = new ScreenInfo("home", "Home", 1L), settings = new ScreenInfo("settings", "Settings", 2L);
        Bundle extra = new Bundle();
        // A caller-supplied "screen_name" is replaced by the screen's own name, while other extras
        // such as "source" are kept.
        extra.putString("screen_name", "spoofed");
        extra.putString("source", "menu");
        onWorker(() -> {
            service.connect();
            new ScreenViewTask(screens, extra, null, home, 1000L).run();
            new ScreenTransitionTask(screens, home, settings, 4000L, false).run();
            service.reportedScreen = settings;
            // The reset ends "settings", which was entered at 4000, at 6500, giving the 2500 ms
            // engagement time checked below. It also clears the reported screen.
            new ResetTask(screens, settings, 6500L).run();
        });
        assertSame(home, screens.previousScreen);
        assertSame(settings, screens.currentScreen);
        assertEquals(2, um.pendingEvents.size());
        Event view = um.pendingEvents.get(0);
        assertEquals("screen_view", view.name);
        assertEquals("home", view.params.toBundle().getString("screen_name"));
        assertEquals("Home", view.params.toBundle().getString("screen_class"));
        assertEquals("menu", view.params.toBundle().getString("source"));
        Event end = um.pendingEvents.get(1);
        assertEquals("user_engagement", end.name);
        assertEquals(2500L, end.params.toBundle().getLong("engagement_time_msec"));
        assertNull(screens.pendingEvent);
        assertNull(service.reportedScreen);
    }

    @Test
    public void errorEventIsHandedToTheUploadManager() {
        Bundle params = new Bundle();
        params.putString("_ev", "bad name");
        // The holder passes the params to the manager as an "_err" event with origin "auto".
        onWorker(new ErrorEventTask(new UploadManagerHolder(um), "app1", params));
        Event err = um.pendingEvents.get(0);
        assertEquals("_err", err.name);
        assertEquals("auto", err.origin);
        assertEquals("bad name", err.params.toBundle().getString("_ev"));
    }

    @Test
    public void serviceListenerForwardsEventsAndLogsARemoteFailure() {
        List<String> received = new ArrayList<>();
        AppMeasurementDynamiteService host = new AppMeasurementDynamiteService();
        host.appContext = ctx;
        EventHandler remote = new EventHandler() {
            @Override public void onEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException {
                if (name.equals("fail")) throw new RemoteException("gone");
                received.add(origin + "/" + name + "@" + timestamp);
            }
            @Override public int getHandlerId() { return 7; }
            @Override public IBinder asBinder() { return null; }
        };
        ServiceEventListener listener = new ServiceEventListener(host, remote);
        listener.onEvent("app", "open", new Bundle(), 42L);
        // A RemoteException from the handler is caught and logged, so the listener call itself
        // returns normally.
        listener.onEvent("app", "fail", new Bundle(), 43L);
        assertEquals(List.of("app/open@42"), received);
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.startsWith("Event listener threw exception: android.os.RemoteException: gone"));
        host.appContext = null;
        // With no app context on the host, a failing call still returns without throwing.
        listener.onEvent("app", "fail", new Bundle(), 44L);
    }
}
