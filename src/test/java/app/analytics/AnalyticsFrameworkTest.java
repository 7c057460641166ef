/*
 * Robolectric tests for the analytics framework pieces that hang off one `AppContext`: component
 * init counters, the logger that both prints and stores a sanitised copy, the upload manager
 * start-up and its delayed upload task, the worker thread, the HTTP fetcher, the network and Play
 * Store checks, config flags with per-app overrides, stored preferences, and the path logger. Much
 * of this work runs on a worker looper reached through `ctx.scheduler.handler`. That queue must be
 * idled before any assertion on its results.
 */
package app.analytics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class AnalyticsFrameworkTest {
    private Context app;
    private AppContext ctx;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ctx = new AppContext(app);
    }

    /**
     * Enqueues on the task executor, then drains the worker looper, so the runnable has finished
     * before the caller asserts.
     */
    private void onWorker(Runnable r) {
        ctx.taskExecutor().enqueue(r);
        shadowOf(ctx.scheduler.handler.getLooper()).idle();
    }

    /**
     * Starting posts work to the worker, so the worker is drained before the manager is returned.
     */
    private UploadManager startedUploadManager() {
        UploadManager um = new UploadManager(ctx);
        um.start(new StartupParams(app));
        shadowOf(ctx.scheduler.handler.getLooper()).idle();
        return um;
    }

    @Test
    public void componentInitializesOnceAndHubCountsIt() {
        // The counters live on the shared context, so the test reads them before construction and
        // checks the increments rather than absolute values.
        int created = ctx.initCount, ready = ctx.readyCount;
        SilentEventLogger c = new SilentEventLogger(ctx);
        assertEquals(created + 1, ctx.initCount);
        try { c.checkInitialized(); fail(); } catch (IllegalStateException e) { assertEquals("Not initialized", e.getMessage()); }
        c.initialize();
        assertEquals(ready + 1, ctx.readyCount);
        try { c.initialize(); fail(); } catch (IllegalStateException e) { assertEquals("Can't initialize twice", e.getMessage()); }
    }

    @Test
    public void warningIsLoggedAndStoredSanitised() {
        // The number 4567 is stored as the range 1000...9999. The wrapped string stays as "id". A
        // plain Object is stored as "-". The printed log keeps the real values.
        ctx.logger().warnLogger.log("Bad value", 4567, MessageLogger.wrapString("id"), new Object());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FA").get(0);
        assertEquals(Log.WARN, item.type);
        assertTrue(item.msg.startsWith("Bad value: 4567, id, java.lang.Object@"));
        // The sanitised record is written on the worker, so the worker is drained first. The "5:"
        // prefix matches the value of Log.WARN.
        shadowOf(ctx.scheduler.handler.getLooper()).idle();
        assertEquals("5:Bad value: 1000...9999, id, -", ctx.getStorageManager().logRecord.getValue());
        // A debug message is only printed, so the stored record stays the last warning.
        ctx.logger().debugLogger.log("only local");
        assertEquals("5:Bad value: 1000...9999, id, -", ctx.getStorageManager().logRecord.getValue());
        // With `true`, `stringify` drops the message "secret" and keeps the class name and the top
        // stack frame. The regex strips everything from "(" onward, which removes the source
        // location.
        assertEquals("java.lang.IllegalStateException: app.analytics.AnalyticsFrameworkTest.warningIsLoggedAndStoredSanitised",
                MessageLogger.stringify(true, new IllegalStateException("secret")).replaceAll("\\(.*", ""));
    }

    @Test
    public void componentInitTaskBuildsOpensStampsAndSchedulesTheUpload() {
        UploadManager um = startedUploadManager();
        assertTrue(um.initialized);
        assertEquals(um.createdCount, um.readyCount);
        assertSame(um.getConfig().store, um.configStore);
        // No app row exists yet for "x" right after start-up.
        assertEquals(0, um.database.queryForLong("select count(1) from apps where app_id=?", new String[] {"x"}));
        assertTrue(um.prefs.sessionTracker.getStartTime() > 0);
        assertTrue(um.uploadTask.scheduledAt > 0);
        // `requireInitialized` throws for a component that was never initialized.
        try { UploadManager.requireInitialized(new HeartbeatManager(um)); fail(); } catch (IllegalStateException expected) { }
    }

    @Test
    public void uploadTaskRunsOnceAfterTheDelayAndRecordsTheTime() {
        UploadManager um = startedUploadManager();
        Event e = new Event("e", null, "app", 1L);
        um.pendingEvents.add(e);
        // One millisecond short of the delay, nothing has been uploaded. The single extra
        // millisecond below is what triggers the upload.
        ShadowLooper.idleMainLooper(UploadManager.FIRST_UPLOAD_DELAY_MS - 1, java.util.concurrent.TimeUnit.MILLISECONDS);
        shadowOf(ctx.scheduler.handler.getLooper()).idle();
        assertEquals(0, um.uploader.lastUploadTime);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        shadowOf(ctx.scheduler.handler.getLooper()).idle();
        assertEquals(List.of(e), um.uploader.lastBatch);
        assertTrue(ctx.getMetadata().scheduledAt >= um.uploader.lastUploadTime);
        // The task's scheduled time is reset to 0 once it has run.
        assertEquals(0, um.uploadTask.scheduledAt);

        um.uploader.lastUploadTime = 0;
        um.uploadTask.schedule(10);
        // Cancelling before the 10 ms delay elapses means nothing runs, even after idling for 20
        // ms.
        um.uploadTask.cancel();
        shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(20));
        shadowOf(ctx.scheduler.handler.getLooper()).idle();
        assertEquals(0, um.uploader.lastUploadTime);
    }

    @Test
    public void delayedTaskHandsItsDelayAndStartToTheOwner() {
        TaskHolder holder = new TaskHolder(new TaskOwner(ctx));
        holder.pendingTask = new DelayedTask(holder, 250, 10000);
        // When run, the delayed task hands its delay of 250 and start of 10000 to the owner and
        // clears the holder's pending reference.
        onWorker(holder.pendingTask);
        assertEquals(250, holder.owner.delayMillis);
        assertEquals(10000, holder.owner.startTime);
        assertNull(holder.pendingTask);
    }

    @Test
    public void uncaughtWorkerExceptionIsLogged() throws Exception {
        ctx.taskExecutor().enqueue(() -> { throw new RuntimeException("boom"); });
        // Joining returns only once the worker thread has ended, so the uncaught exception ends
        // that thread. It is then logged under "FA" with the "Measurement Worker: " prefix.
        ctx.scheduler.thread.join();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            logged |= item.type == Log.ERROR && item.msg.startsWith("Measurement Worker: java.lang.RuntimeException: boom");
        }
        assertTrue(logged);
    }

    @Test
    public void fetcherDeliversCodeBodyAndHeadersWithItsKey() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back when building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("ETag", "v1");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            SilentEventLogger network = new SilentEventLogger(ctx);
            network.initialize();
            List<Object> result = new ArrayList<>();
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/config");
            new HttpFetcher(network, "app1", url, (key, status, error, data, headers) -> {
                result.add(key); result.add(status); result.add(error);
                result.add(new String(data, StandardCharsets.UTF_8)); result.add(headers.get("Etag"));
            }).run();
            // The worker is drained so that any result delivery posted there has run before
            // `result` is read.
            shadowOf(ctx.scheduler.handler.getLooper()).idle();
            assertEquals(List.of("app1", 200, "hello", List.of("v1")), List.of(result.get(0), result.get(1), result.get(3), result.get(4)));
            // A successful fetch reports a null error.
            assertNull(result.get(2));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void networkAndPlayStoreChecks() {
        UploadManager um = startedUploadManager();
        assertTrue(um.networkState.isConnected());
        // With no active network info, the connection check reports false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(um.networkState.isConnected());

        // The check fails with no store package installed, fails at version 80837299, and passes
        // from 80837300, so 80837300 is the lowest accepted version code.
        assertFalse(um.playStoreChecker.isPlayStoreCompatible());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837299;
        shadowOf(app.getPackageManager()).installPackage(store);
        assertFalse(um.playStoreChecker.isPlayStoreCompatible());
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        assertTrue(um.playStoreChecker.isPlayStoreCompatible());
    }

    @Test
    public void flagDefaultsAndPerAppOverrides() {
        assertEquals(Boolean.TRUE, ConsentChecksSupplier.INSTANCE.getValue());
        assertEquals(3, RetryCountSupplier.INSTANCE.getValue());
        assertEquals(100, ctx.config.getInt("app", ConfigRegistry.MAX_FILTER_VALUES));
        // The override answers "250" only for app "app" and this flag's name. Any other query gets
        // "x", and the asserts below show the default of 100 is used for other apps and for a null
        // app id.
        ctx.config.store = (appId, key) -> "app".equals(appId) && key.equals(ConfigRegistry.MAX_FILTER_VALUES.name) ? "250" : "x";
        assertEquals(250, ctx.config.getInt("app", ConfigRegistry.MAX_FILTER_VALUES));
        assertEquals(100, ctx.config.getInt("other", ConfigRegistry.MAX_FILTER_VALUES));
        assertEquals(100, ctx.config.getInt(null, ConfigRegistry.MAX_FILTER_VALUES));
    }

    @Test
    public void storedPreferenceIsReadOnceAndWrittenThrough() {
        StoredPreference pref = new StoredPreference(ctx.getStorageManager(), "k");
        // The first read is cached, so a value written straight to the preferences afterwards is
        // not seen by this instance.
        assertNull(pref.getValue());
        ctx.getStorageManager().getPreferences().edit().putString("k", "outside").commit();
        assertNull(pref.getValue());
        pref.setValue("v");
        // `setValue` writes through to storage, so a new instance reads the value back.
        assertEquals("v", new StoredPreference(ctx.getStorageManager(), "k").getValue());
    }

    @Test
    public void pathLoggerRecordsAPathAndRestartsItsInterval() {
        PathLogger paths = new PathLogger(ctx);
        assertFalse(paths.isIntervalElapsed());
        Bundle query = new Bundle();
        query.putString("a", "1");
        // An empty path is recorded as "auto", with the bundle appended as a query string.
        onWorker(() -> paths.recordPath("", query));
        assertEquals(List.of("auto?a=1"), ctx.getStorageManager().pathStore);
        assertFalse(paths.isIntervalElapsed());
        // Moving the session start back by 3600001 ms, just over an hour, makes the interval count
        // as elapsed.
        ctx.getStorageManager().sessionTracker.setStartTime(System.currentTimeMillis() - 3600001L);
        assertTrue(paths.isIntervalElapsed());
    }
}
