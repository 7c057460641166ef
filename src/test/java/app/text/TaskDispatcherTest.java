/*
 * Under Robolectric, checks that the TaskDispatcher singleton reports the test thread as the main
 * thread. It also checks that postToMain queues work on the main looper instead of running it at
 * once, and that mainExecutor runs a submitted task.
 */
package app.text;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskDispatcherTest {

    @Test
    public void postsToMainLooperAndRunsOnItsExecutor() throws Exception {
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        assertTrue(dispatcher.isMainThread());
        List<String> ran = new ArrayList<>();
        dispatcher.postToMain(() -> ran.add("main"));
        // Posting does not run the task inline, even when called from the main thread.
        assertTrue(ran.isEmpty());
        // Idling the shadowed main looper drains its queue, which is what runs the posted task.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main"), ran);
        CountDownLatch done = new CountDownLatch(1);
        TaskDispatcher.mainExecutor.execute(done::countDown);
        // The bounded wait makes a task the executor never runs fail the test instead of hanging
        // it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
