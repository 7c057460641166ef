/*
 * Runs DeferredTask with different integer kinds and checks what each kind does to its target.
 * Kind 0 releases a wrapper's web view, kind 2 destroys a native ad session and clears its assets,
 * and kind 3 fails SDK initialisation on timeout unless it is already marked completed. The last
 * test covers small listeners: download cancel, overlay cancel with and without a target,
 * interstitial close, and the bundle callback's type check.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.zzl;

import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeferredTaskTest {

    /**
     * Each call builds a fresh AdWebView on the Robolectric application, so no two assertions
     * share view state.
     */
    private AdWebView webView() {
        return new AdWebView(RuntimeEnvironment.getApplication());
    }

    @Test
    public void cleanupKindsReleaseAndDestroy() {
        AdWebViewWrapper wrapper = new AdWebViewWrapper(webView());
        // Kind 0 clears the wrapper's webView field.
        new DeferredTask(wrapper, 0).run();
        assertNull(wrapper.webView);

        boolean[] destroyed = {false};
        NativeAdAssets assets = new NativeAdAssets();
        assets.primaryWebView = webView();
        assets.headline = "headline";
        assets.images.add("image");
        // Kind 2 runs the session's destroy callback and empties every asset the test filled: the
        // primary web view, the headline and the image list.
        new DeferredTask(new NativeAdSession(() -> destroyed[0] = true, assets), 2).run();
        assertTrue(destroyed[0]);
        assertNull(assets.primaryWebView);
        assertNull(assets.headline);
        assertTrue(assets.images.isEmpty());
    }

    @Test
    public void initialisationFailsOnTimeOutUnlessCompleted() {
        SdkInitializer initializer = new SdkInitializer();
        new DeferredTask(initializer, 3).run();
        // A timeout records the failure under the MobileAds class name with reason "timeout",
        // marks that adapter not ready, and fails the completion future, so get() throws
        // ExecutionException.
        assertEquals("timeout", initializer.adapterMonitor.failures.get("com.google.android.gms.ads.MobileAds"));
        assertFalse(initializer.statuses.get("com.google.android.gms.ads.MobileAds").ready);
        assertThrows(ExecutionException.class, initializer.completion::get);

        SdkInitializer done = new SdkInitializer();
        // Because completed is set before the task runs, kind 3 records no failure.
        done.completed = true;
        new DeferredTask(done, 3).run();
        assertTrue(done.adapterMonitor.failures.isEmpty());
    }

    @Test
    public void listenersCloseAndCancel() {
        DownloadDialogHandler dialog = new DownloadDialogHandler();
        new DownloadCancelListener(dialog).onClick(null, 0);
        assertEquals("User canceled the download.", dialog.failureReason);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new OverlayCancelListener(new zzl(activity)).onCancel(null);
        // After the cancel, the activity passed in is finishing.
        assertTrue(activity.isFinishing());
        // A listener built with null must return from onCancel without throwing.
        new OverlayCancelListener(null).onCancel(null);

        AdWebView view = webView();
        boolean[] closed = {false};
        view.setClient(new AdWebViewClient(view, () -> closed[0] = true));
        new InterstitialCloseListener(view).onClose();
        // Closing goes through the view's client and runs the close callback given to
        // AdWebViewClient.
        assertTrue(closed[0]);
        // A view with no client set must also close without throwing.
        new InterstitialCloseListener(webView()).onClose();

        EmptyBundleCallback.INSTANCE.accept(new Bundle());
        // accept takes any object, but an argument that is not a Bundle fails with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> EmptyBundleCallback.INSTANCE.accept("text"));
    }
}
