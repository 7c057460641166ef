/*
 * Launcher activity that checks for an active network when it is created. Without one, it posts a
 * NetworkErrorRunnable to the main thread; with one, it sends a login request whose answer goes to
 * SplashCallback. continueLaunch starts a SplashTimer for the next step.
 */
package com.briremex.super_fast.vpn_lite.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.briremex.super_fast.vpn_lite.MainApplication;
import com.briremex.super_fast.vpn_lite.R;

import app.ui.callbacks.NetworkErrorRunnable;
import app.ui.callbacks.SplashCallback;
import app.ui.callbacks.SplashTimer;
import auth.LoginRequest;

/**
 * The launcher screen: it logs in, then goes on to the main screen.
 */
public class SplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        retry();
    }

    /** Without a network it shows the network error; otherwise it logs in. */
    public void retry() {
        // getActiveNetworkInfo returns null when no network is active, so both a null result and a
        // network that is not connected take the error path.
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            new Handler(Looper.getMainLooper()).post(new NetworkErrorRunnable(this));
            return;
        }
        MainApplication.vpnAccess.getBackend().login(new LoginRequest(), new SplashCallback(this));
    }

    /**
     * Takes the splash screen as an argument and starts a SplashTimer on it.
     */
    public static void continueLaunch(SplashScreen splash) {
        new SplashTimer(splash).start();
    }
}
