/*
 * Covers several small factory and future types. FutureWrapper completes only once and notifies
 * its listeners. ProviderFactory picks what to build from its variant number, and
 * RuntimeServiceFactory builds a new RuntimeService from its member factories on every get().
 * TimedRequest computes its start time from a clock supplier plus a delay.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FactoriesTest {

    @Test
    public void futureWrapperCompletesOnceAndRunsListeners() throws Exception {
        FutureWrapper future = new FutureWrapper();
        AtomicInteger runs = new AtomicInteger();
        // Using Runnable::run as the executor runs the listener on the completing thread, so the
        // count is already updated when set returns.
        future.addListener(runs::incrementAndGet, Runnable::run);
        future.set("done");
        // The future already holds "done", so this later setException has no effect and the
        // listener does not run again.
        future.setException(new Exception());
        assertEquals("done", future.get());
        assertEquals(1, runs.get());

        FutureWrapper failed = new FutureWrapper();
        failed.setException(new IllegalStateException());
        // A failure given to a new future comes back from get() wrapped in ExecutionException.
        assertThrows(ExecutionException.class, failed::get);
    }

    @Test
    public void providerFactoryBuildsByVariant() {
        AdSettings settings = new AdSettings();
        // Variant 0 puts the first factory's value into a SettingsTask with the default runner.
        // The second factory is null and is not used here.
        SettingsTask task = (SettingsTask) new ProviderFactory(ConstantFactory.of(settings), null, 0).get();
        assertSame(settings, task.settings);
        assertSame(TaskRunners.DEFAULT, task.runner);
        // Variant 1 builds a StringPairSignal and takes its second string from the second factory.
        StringPairSignal signal = (StringPairSignal) new ProviderFactory(ConstantFactory.of("a"), ConstantFactory.of("b"), 1).get();
        assertEquals("b", signal.second);
    }

    @Test
    public void runtimeServiceFactoryBuildsANewServiceEachTime() {
        ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1);
        // The context, plugin, event source, executor, storage and notifier each come from their
        // own factory; only the context and executor are checked below.
        RuntimeServiceFactory factory = new RuntimeServiceFactory(new ContextFactory(RuntimeEnvironment.getApplication()),
                new PluginFactory(), new EventSourceFactory(), ConstantFactory.of(executor),
                ConstantFactory.of(new StorageService()), ConstantFactory.of(new Notifier()));
        RuntimeService service = (RuntimeService) factory.get();
        assertSame(RuntimeEnvironment.getApplication(), service.context);
        assertSame(executor, service.executor);
        // A second get() returns a different instance, so the factory does not cache what it
        // builds.
        assertNotSame(service, factory.get());
        // Shutting the pool down stops its worker thread so it does not outlive the test.
        executor.shutdown();

    }

    @Test
    public void timedRequestIsDueAfterItsDelay() {
        TimedRequest request = new TimedRequest(new Request(), 250, () -> 10_000L);
        // The start time is the clock reading plus the delay: 10000 + 250 = 10250.
        assertEquals(10_250L, request.startTime);
    }
}
