/*
 * Receives the splash screen's backend result. On success it sets isfirsttime to true in the
 * whatsapp_pref preferences, then calls SplashScreen.continueLaunch. On failure it shows a
 * network-error alert with the exception's message, and its OK button retries through
 * ErrorRetryListener.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.briremex.super_fast.vpn_lite.R;
import com.briremex.super_fast.vpn_lite.activity.SplashScreen;

import unified.vpn.sdk.User;
import unified.vpn.sdk.ResponseCallback;
import unified.vpn.sdk.SdkException;

public final class SplashCallback implements ResponseCallback {
    public final SplashScreen splash;

    public SplashCallback(SplashScreen screen) {
        this.splash = screen;
    }

    @Override
    public final void success(Object response) {
        User result = (User) response;
        SharedPreferences.Editor editor = splash.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isfirsttime", true);
        // apply updates the in-memory preferences at once and writes to disk in the background. So
        // continueLaunch already sees the flag, even though it may not yet be on disk.
        editor.apply();
        SplashScreen.continueLaunch(splash);
    }

    @Override
    public final void failure(SdkException error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(splash);
        builder.P.mTitle = splash.getString(R.string.network_error);
        builder.P.mMessage = error.getMessage();
        builder.setPositiveButton(splash.getString(R.string.ok), new ErrorRetryListener(this));
        builder.create().show();
    }
}
