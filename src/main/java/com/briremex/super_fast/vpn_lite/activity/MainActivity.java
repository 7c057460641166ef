/*
 * Runs the main screen of a VPN client. onCreate inflates the layout, restores the saved country
 * from JSON preferences, wires the switch and buttons to callback classes, and starts loading an
 * interstitial ad. While the activity is resumed, VPN state changes reach showState, which updates
 * the status text, the switch and a status notification. The static helpers take the activity as
 * an argument, so callback classes can drive connecting, resetting and the error display.
 */
package com.briremex.super_fast.vpn_lite.activity;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import com.briremex.super_fast.vpn_lite.MainApplication;
import com.briremex.super_fast.vpn_lite.R;
import com.briremex.super_fast.vpn_lite.databinding.ActivityMainBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;

import COMJ.DrawerInsetsListener;
import app.android.ActivityResultHolder;
import app.android.CloudPrefs;
import app.android.InterstitialAdHolder;
import app.android.InterstitialLoadCallback;
import app.android.NotificationHelper;
import app.android.StringMapHolder;
import app.ui.callbacks.DismissOnClickListener;
import app.ui.callbacks.ErrorDialogRunnable;
import app.ui.callbacks.FinishDialogListener;
import app.ui.callbacks.LoginClickListener;
import app.ui.callbacks.MarketRedirectListener;
import app.ui.callbacks.ServerClickListener;
import app.ui.callbacks.TaskRunnable;
import app.ui.callbacks.VpnConnectCallback;
import app.ui.callbacks.VpnStateListener;
import app.widget.LabeledSwitch;
import contract.ResultContract;
import json.JsonConverter;
import unified.vpn.sdk.Callback;
import unified.vpn.sdk.VpnDevice;
import unified.vpn.sdk.VpnException;
import unified.vpn.sdk.VpnState;

/**
 * The main screen: the connect switch, the status line, the server picker and the drawer.
 */
public class MainActivity extends ComponentActivity {
    /**
     * Ad unit for the first interstitial load in onCreate and for each reload in showInterstitial.
     */
    static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    public ActivityMainBinding binding;
    public LabeledSwitch connectSwitch;
    public String selectedCountry = "";
    /**
     * True from onResume until onPause; no other code in this class sets it.
     */
    public boolean isActive;
    public ActivityResultHolder<Intent, ActivityResult> activityLauncher;
    public Typeface labelTypeface = Typeface.DEFAULT_BOLD;

    /**
     * Gets VPN state changes only while it is registered, from onResume to onPause. A failure
     * leaves the screen unchanged.
     */
    private final Callback<VpnState> stateListener = new Callback<VpnState>() {
        @Override
        public void success(VpnState state) {
            showState(state);
        }

        @Override
        public void failure(VpnException error) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.drawer.setOnApplyWindowInsetsListener(new DrawerInsetsListener());
        connectSwitch = binding.connectSwitch;
        activityLauncher = new ActivityResultHolder<>(this, new ResultContract());
        // The saved "instadata" JSON holds a string map. When it exists, its "selectedcountry"
        // entry replaces the empty default, and becomes null if that key is absent.
        String saved = new CloudPrefs(this).preferences.getString("instadata", null);
        if (saved != null) {
            HashMap<String, String> data = new JsonConverter().fromJson(saved, new StringMapHolder());
            selectedCountry = data.get("selectedcountry");
        }
        // Every toggle, on or off, first asks the VPN for its current state; a VpnStateListener
        // bound to this activity gets the answer.
        connectSwitch.setOnToggledListener((view, isOn) -> vpn().getState(new VpnStateListener(this)));
        binding.serverButton.setOnClickListener(new LoginClickListener(this));
        binding.menuButton.setOnClickListener(new ServerClickListener(this));
        // Starts the first interstitial load; InterstitialLoadCallback receives the result.
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialLoadCallback());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        // Registering here and removing in onPause means showState only runs while the activity is
        // in the foreground.
        vpn().addStateListener(stateListener);
    }

    @Override
    protected void onPause() {
        isActive = false;
        vpn().removeStateListener(stateListener);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit, new FinishDialogListener(this))
                .setNeutralButton(R.string.rate_us, new MarketRedirectListener(this))
                .setNegativeButton(R.string.close, DismissOnClickListener.INSTANCE)
                .show();
    }

    /**
     * Every VPN call in this class goes through the application's shared vpnAccess. The cast
     * throws ClassCastException if getVpn returns anything but a VpnDevice.
     */
    private static VpnDevice vpn() {
        return (VpnDevice) MainApplication.vpnAccess.getVpn();
    }

    /** The status line, the switch and the notification show the VPN state. */
    void showState(VpnState state) {
        // Any state other than CONNECTED shows as not connected and turns the switch off.
        boolean connected = state == VpnState.CONNECTED;
        binding.statusBar.statusText.setText(connected ? R.string.connected : R.string.not_connected);
        connectSwitch.setLabelOn("ON");
        connectSwitch.setOn(connected);
        NotificationHelper helper = new NotificationHelper(this);
        if (connected) {
            // Tapping the notification opens this activity. Recent Android versions require
            // FLAG_IMMUTABLE (or the mutable flag) on a PendingIntent.
            PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                    PendingIntent.FLAG_IMMUTABLE);
            // Notification id 1 is reused, so each connected update replaces the single
            // notification and the cancel below removes it.
            helper.getNotificationManager().notify(1, helper.buildNotification(getString(R.string.app_name),
                    getString(R.string.connected), intent).build());
        } else {
            helper.getNotificationManager().cancel(1);
        }
    }

    /** Shows the shared interstitial when one is ready, and loads the next. */
    public void showInterstitial() {
        // The holder is static, so one loaded ad is shared by every caller. Clearing it after show
        // keeps the same ad from being shown twice.
        if (InterstitialAdHolder.interstitialAd != null) {
            InterstitialAdHolder.interstitialAd.show(this);
            InterstitialAdHolder.interstitialAd = null;
            InterstitialAdHolder.loadCount++;
            InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialLoadCallback());
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void handleError(VpnException error) {
        // Posting to the UI thread lets callbacks running on other threads report errors;
        // ErrorDialogRunnable gets the activity and the error.
        runOnUiThread(new ErrorDialogRunnable(this, error));
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then runs the TaskRunnable directly on the
     * calling thread with the dialog and 0.
     */
    public static void startLogin(MainActivity activity) {
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage("Logging in…");
        progress.setCancelable(false);
        progress.show();
        new TaskRunnable(activity, progress, 0).run();
    }

    public static void connectVpn(MainActivity activity) {
        // Sets the connecting text before asking the backend whether the user is logged in;
        // VpnConnectCallback receives the answer.
        activity.binding.statusBar.statusText.setText(R.string.connecting);
        MainApplication.vpnAccess.getBackend().isLoggedIn(new VpnConnectCallback(activity));
    }

    public static void resetConnectionState(MainActivity activity) {
        activity.connectSwitch.setOn(false);
        activity.binding.statusBar.statusText.setText(R.string.not_connected);
    }

    /**
     * Does exactly what connectVpn does.
     */
    public static void updateConnectionState(MainActivity activity) {
        connectVpn(activity);
    }
}
