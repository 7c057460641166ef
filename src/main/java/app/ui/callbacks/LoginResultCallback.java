/*
 * Handles the backend's answer to the logged-in check started by LoginClickListener. If the
 * activity is active and the answer is true, it launches ChooseServerActivity through the
 * activity's result launcher and installs ServerResultCallback to receive the chosen server. If
 * the answer is false, it shows a prompt and starts login again. Failures go to
 * MainActivity.handleError.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.briremex.super_fast.vpn_lite.activity.ChooseServerActivity;
import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import app.android.ActivityResultHolder;
import results.ServerResultCallback;
import unified.vpn.sdk.ResponseCallback;
import unified.vpn.sdk.SdkException;

public final class LoginResultCallback implements ResponseCallback {
    public final MainActivity activity;

    public LoginResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void success(Object response) {
        Boolean success = (Boolean) response;
        // When isActive is false the result is dropped entirely, with no launch, message or login.
        if (activity.isActive) {
            if (success) {
                try {
                    Intent intent = new Intent(activity, ChooseServerActivity.class);
                    ActivityResultHolder holder = activity.activityLauncher;
                    // an already set result callback is kept for this launch
                    ActivityResultHolder.ResultCallback callback = holder.callback;
                    if (callback != null) {
                        holder.callback = callback;
                    }
                    holder.launcher.launch(intent);
                    // The callback is replaced only after launch returns. If launch throws, this
                    // step is skipped and the exception is swallowed by the empty catch.
                    activity.activityLauncher.callback = new ServerResultCallback(this);
                } catch (Exception ignored) {
                }
            } else {
                activity.showMessage("Login please");
                MainActivity.startLogin(activity);
            }
        }
    }

    @Override
    public final void failure(SdkException error) {
        activity.handleError(error);
    }
}
