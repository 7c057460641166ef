/*
 * Robolectric flow tests for the app's screens: the splash login, the main screen's login, the
 * connect switch and disconnect dialog, picking a server, refreshing the server list, and the
 * drawer, error and back dialogs. Before each test the SDK registry is cleared and the
 * application's VPN services are set up again, so every test starts with a new SDK instance. Tests
 * act through clicks and dialog buttons, idling the shadowed main looper after each action so
 * posted work runs. They switch connectivity through the shadowed ConnectivityManager.
 */
package com.briremex.super_fast.vpn_lite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.briremex.super_fast.vpn_lite.MainApplication;
import com.briremex.super_fast.vpn_lite.R;
import com.google.android.gms.ads.FullScreenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.android.InterstitialAdHolder;
import app.widget.LabeledSwitch;
import unified.vpn.sdk.UnifiedSdk;
import unified.vpn.sdk.SdkException;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    private Application app;
    /**
     * The network info active at setup, kept so setOnline(true) can restore it after a test has
     * gone offline.
     */
    private NetworkInfo onlineInfo;

    @Before
    public void freshSdk() {
        app = RuntimeEnvironment.getApplication();
        // Read before any test changes connectivity, so it holds the environment's default online
        // network.
        onlineInfo = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Clearing the registry before initVpnServices makes the application register a fresh SDK
        // instance, so login and connection state from an earlier test is not reused.
        UnifiedSdk.instances.clear();
        ((MainApplication) app).initVpnServices();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline is modelled as having no active network, which getActiveNetworkInfo reports as
        // null.
        shadowOf(manager).setActiveNetworkInfo(online ? onlineInfo : null);
    }

    /**
     * Clicks one of the AlertDialog BUTTON_ constants on the most recent dialog, then idles so the
     * click's posted work runs.
     */
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * Reads the latest dialog's message through the platform's message view id.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Builds a main screen and runs its login, idling so the login has completed before the caller
     * acts.
     */
    private MainActivity loggedInMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.startLogin(main);
        idle();
        return main;
    }

    @Test
    public void splashLogsInAndOpensTheMainScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        idle();
        // The extra second of looper time lets the splash's delayed start of the main screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The first run is recorded under "isfirsttime" in the "whatsapp_pref" preferences.
        assertTrue(app.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getBoolean("isfirsttime", false));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOfflineShowsTheNetworkErrorAndOkRetries() {
        // Going offline before the splash is built makes its first network check fail.
        setOnline(false);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle();
        assertEquals(app.getString(R.string.network_error_message), dialogMessage());

        setOnline(true);
        // With the network restored, OK retries, and after a second of looper time the splash
        // finishes.
        click(AlertDialog.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLoginFailureShowsItsErrorAndOkRetries() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The network drops between the check of a retry and the login's answer.
        splash.retry();
        setOnline(false);
        // Idling delivers the login's answer, now failing, and its own error text is shown instead
        // of the generic network message.
        idle();
        assertEquals("No network connection", dialogMessage());

        click(AlertDialog.BUTTON_POSITIVE);
        // OK retries, and with the network still down the retry's check shows the network error
        // dialog.
        assertEquals(app.getString(R.string.network_error_message), dialogMessage());
    }

    @Test
    public void loginOnTheMainScreenToastsOrShowsAnErrorThatGoesBack() {
        loggedInMain();
        // This toast is what a successful login on the main screen shows.
        assertEquals("Login Done, Try Connecting VPN Now", ShadowToast.getTextOfLatestToast());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        setOnline(false);
        // Logging in offline on a new main screen fails, and the SDK's error text appears in a
        // dialog.
        MainActivity.startLogin(main);
        idle();
        assertEquals("No network connection", dialogMessage());
        click(AlertDialog.BUTTON_POSITIVE);
        // Going back asks whether to exit.
        assertEquals(app.getString(R.string.exit_message), dialogMessage());
    }

    @Test
    public void connectSwitchConnectsAndTheDialogDisconnects() {
        MainActivity main = loggedInMain();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The shown-ad count is read before the click, so the check compares a difference and
        // ignores ads shown by earlier tests.
        int shownAds = FullScreenAd.shownCount;
        main.connectSwitch.performClick();
        idle();
        assertEquals("VPN Connected", ShadowToast.getTextOfLatestToast());
        // The interstitial loaded after the connect is shown.
        assertEquals(shownAds + 1, FullScreenAd.shownCount);
        assertEquals(app.getString(R.string.connected), main.binding.statusBar.statusText.getText().toString());
        assertTrue(main.connectSwitch.on);

        main.connectSwitch.performClick();
        idle();
        assertEquals("Are you sure you want to Disconnect?", dialogMessage());
        click(AlertDialog.BUTTON_POSITIVE);
        // The positive button keeps the connection: the switch stays on and the single VPN
        // notification remains.
        assertTrue(main.connectSwitch.on);
        assertEquals(1, notifications.getActiveNotifications().length);

        main.connectSwitch.performClick();
        idle();
        // The neutral button is the one that disconnects, resetting the status text and removing
        // the notification.
        click(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("VPN Disconnected", ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.not_connected), main.binding.statusBar.statusText.getText().toString());
        assertFalse(main.connectSwitch.on);
        assertEquals(0, notifications.getActiveNotifications().length);
    }

    @Test
    public void connectWithoutLoginDoesNotConnect() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.connectSwitch.performClick();
        idle();
        // Without a login the status stays at connecting, and no connected toast is shown.
        assertEquals(app.getString(R.string.connecting), main.binding.statusBar.statusText.getText().toString());
        assertFalse(ShadowToast.showedToast("VPN Connected"));
    }

    /** The label the switch draws, with the left and right edges of its text and its size. */
    private static Object[] drawnLabel(LabeledSwitch view) {
        Object[] drawn = new Object[4];
        // A Canvas subclass intercepts drawText, and the last call wins; the text edges are taken
        // as x minus and plus half the measured width, which holds for centre-aligned text.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                float half = paint.measureText(text) / 2;
                drawn[0] = text;
                drawn[1] = x - half;
                drawn[2] = x + half;
                drawn[3] = paint.getTextSize();
            }
        });
        return drawn;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedServerIsSavedReturnedAndReconnects() {
        MainActivity main = loggedInMain();
        main.connectSwitch.performClick();
        idle();

        main.binding.serverButton.performClick();
        idle();
        // The server button starts the chooser for a result; the test builds the chooser from that
        // same intent and later hands the chooser's result back to the main screen itself.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        ChooseServerActivity chooser = Robolectric.buildActivity(ChooseServerActivity.class, pick).setup().get();
        idle();
        // Row 2 of the list is expected to be the "de" server, which comes back under the
        // "My_Country_data" extra.
        shadowOf(chooser.binding.serverList).performItemClick(2);
        assertTrue(chooser.isFinishing());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals("de", result.getStringExtra("My_Country_data"));

        // Loads are counted before the result is delivered, so the check sees exactly one new
        // interstitial load.
        int shownAds = InterstitialAdHolder.loadCount;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("de", main.selectedCountry);
        assertEquals(shownAds + 1, InterstitialAdHolder.loadCount);
        // While it reconnects, the switch's label is drawn smaller, beside the knob; "ON" keeps its size.
        LabeledSwitch connectSwitch = main.connectSwitch;
        Object[] label = drawnLabel(connectSwitch);
        // Reconnecting runs as posted tasks, so the looper is stepped one task at a time, at most
        // five, until the label changes; a full idle would skip past this intermediate state.
        for (int i = 0; i < 5 && !"Reconnecting...".equals(label[0]); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            label = drawnLabel(connectSwitch);
        }
        assertEquals("Reconnecting...", label[0]);
        // The text must lie between the left edge and the knob, taken as a square of the switch's
        // height at the right end: for a 200 by 60 switch the text must end by 140.
        assertTrue((float) label[1] >= 0 && (float) label[2] <= connectSwitch.getWidth() - connectSwitch.getHeight());
        idle();
        assertEquals("VPN Connected", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast("Reconnecting to VPN with de"));
        // After reconnecting, the label is drawn at a third of the height, e.g. 20 for a switch 60
        // pixels tall.
        assertEquals(connectSwitch.getHeight() / 3f, drawnLabel(connectSwitch)[3]);
        // The choice is read back on the next start.
        assertEquals("de", Robolectric.buildActivity(MainActivity.class).setup().get().selectedCountry);
    }

    @Test
    public void serverButtonWithoutLoginAsksToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.serverButton.performClick();
        idle();
        assertTrue(ShadowToast.showedToast("Login please"));
        // Without a login the button starts one, so the "Login please" toast is followed by the
        // login-done toast.
        assertEquals("Login Done, Try Connecting VPN Now", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshReloadsAndStopsTheSpinnerLater() {
        loggedInMain();
        ChooseServerActivity chooser = Robolectric.buildActivity(ChooseServerActivity.class).setup().get();
        idle();
        int height = chooser.binding.swipeRefresh.getHeight();
        // A press near the top followed by a drag of half the view's height is a long enough pull
        // to start a refresh.
        chooser.binding.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1, 0));
        chooser.binding.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, height / 2f, 0));
        assertTrue(chooser.binding.swipeRefresh.isRefreshing());
        // The spinner stops by itself within two seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(chooser.binding.swipeRefresh.isRefreshing());

        chooser.binding.refreshButton.performClick();
        idle();
        assertEquals("Refreshed", ShadowToast.getTextOfLatestToast());
        // After the refresh, the list is expected to hold seven servers.
        assertEquals(7, chooser.binding.serverList.getAdapter().getCount());
    }

    @Test
    public void drawerErrorAndBackDialogs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.menuButton.performClick();
        assertTrue(main.binding.drawer.isOpen());

        // handleError is called directly with an SdkException, and its message becomes the
        // dialog's text.
        main.handleError(new SdkException("boom"));
        idle();
        assertEquals("boom", dialogMessage());
        // Positive closes the error dialog; neutral on the dialog shown next opens the app's store
        // page through a market URI.
        click(AlertDialog.BUTTON_POSITIVE);
        click(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("market://details?id=com.briremex.super_fast.vpn_lite",
                shadowOf(main).getNextStartedActivity().getData().toString());
        // Back asks whether to exit, and the positive button confirms, finishing the activity.
        main.onBackPressed();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}
