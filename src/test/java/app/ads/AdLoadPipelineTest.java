/*
 * Tests the ad loading pipeline with a plain queue as its executor. Requests stay pending until
 * the queued tasks run. A failed first load falls back to the second loader, and an empty payload
 * goes straight to the fallback. The composite loader waits for every key, and AppOpenAdManager
 * records loaded ads by unit and failures by placement.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoadPipelineTest {
    /**
     * Work handed to the executor is held here, so each test decides when it runs.
     */
    private final List<Runnable> queued = new ArrayList<>();
    private final AdLoadPipeline pipeline = new AdLoadPipeline(queued::add, new PipelineDependency(), new DeferredValue());
    private final FutureTransform upper = value -> FutureUtils.immediate(((String) value).toUpperCase());

    /**
     * Drains the queue in order, including tasks added while draining. It then returns the value
     * or, for a failed future, the cause of its ExecutionException.
     */
    private Object run(AdFuture future) throws InterruptedException {
        while (!queued.isEmpty()) {
            queued.remove(0).run();
        }
        assertTrue(future.isDone());
        try {
            return future.get();
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void loadsAndTransformsOnTheExecutor() throws Exception {
        AdFuture future = pipeline.requestAd(new AdRequestInfo("ad"), info -> FutureUtils.immediate(info.payload + "-1"),
                info -> FutureUtils.immediate("fallback"), upper);
        // Nothing has run yet, so the future is pending; after draining, "ad" has become "ad-1"
        // and then "AD-1".
        assertFalse(future.isDone());
        assertEquals("AD-1", run(future));
    }

    @Test
    public void requestFailureFallsBackToTheSecondLoader() throws Exception {
        // A failed future whose cause wraps an AdRequestException; the result carries the second
        // loader's value, upper-cased.
        AdRequestLoader failing = info -> new FailedFuture(new ExecutionException(new AdRequestException(3)));
        assertEquals("SECOND", run(pipeline.requestAd(new AdRequestInfo("ad"), failing, info -> FutureUtils.immediate("second"), upper)));

        AdRequestLoader unused = info -> {
            fail("an empty payload loads nothing");
            return null;
        };
        // An empty payload must skip the first loader, which would fail the test, and use the
        // fallback instead.
        assertEquals("EMPTY", run(pipeline.requestAd(new AdRequestInfo(""), unused, info -> FutureUtils.immediate("empty"), upper)));
    }

    @Test
    public void loaderImplLoadsTheConfigurationsExtraData() throws Exception {
        AdLoaderImpl loader = new AdLoaderImpl(new AdComponentFactory(), null, queued::add, new ViewBinder());
        AdConfiguration configuration = new AdConfiguration(new ConfigurationExtra("creative"));
        assertTrue(loader.canHandle(new ServerResponse(), configuration));
        // canHandle is false when the configuration's extra holds null.
        assertFalse(loader.canHandle(new ServerResponse(), new AdConfiguration(new ConfigurationExtra(null))));
        assertEquals("creative", run(loader.load(new ServerResponse(), configuration)));
    }

    @Test
    public void actionAdapterCompletesWhenAllKeysAreIn() {
        List<ResultTable> completed = new ArrayList<>();
        // There are two keys, so the completion callback fires only after both adapters have
        // delivered.
        CompositeLoader composite = new CompositeLoader(new Object[]{"a", "b"}, "payload", completed::add);
        ResultTable first = new ResultTable(1);
        new ActionAdapter(composite, 0).deliver(first);
        assertTrue(completed.isEmpty());
        new ActionAdapter(composite, 1).deliver(new ResultTable(1));
        assertEquals(List.of(first), completed);
        // The table passed on is the first one delivered, with the composite's payload stored in
        // its first slot.
        assertEquals("payload", first.values[0]);

        List<Integer> events = new ArrayList<>();
        // The adapter's number, 4, is what dispatch hands to the listener.
        new ActionAdapter(new ListenerNotifier(new EventHandler() {
        }), 4).dispatch((PlaybackListener) events::add);
        assertEquals(List.of(4), events);
    }

    @Test
    public void loadedAdAndFailureReachTheManager() {
        Application app = RuntimeEnvironment.getApplication();
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.load(app, "unit-1", "splash");
        ShadowLooper.idleMainLooper();
        assertNotNull(manager.loadedAds.get("unit-1"));
        assertTrue(manager.failures.isEmpty());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes the second load fail. The failure is recorded as a
        // "Code: " message under its placement, and no ad is added.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        manager.load(app, "unit-2", "resume");
        ShadowLooper.idleMainLooper();
        assertTrue(manager.failures.get("resume").startsWith("Code: "));
        assertEquals(1, manager.loadedAds.size());
    }
}
