/*
 * Receives the result of the backend login that TaskRunnable mode 0 starts. Either way, the
 * progress dialog passed in is dismissed first. Success shows a short toast telling the user to
 * try connecting. Failure shows a network-error alert with the SDK exception's message, and its OK
 * button runs back-press handling through BackPressListener.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.briremex.super_fast.vpn_lite.R;
import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import toast.ToastHelper;
import unified.vpn.sdk.User;
import unified.vpn.sdk.ResponseCallback;
import unified.vpn.sdk.SdkException;

public final class LoginCallback implements ResponseCallback {
    public final MainActivity activity;
    public final ProgressDialog dialog;

    public LoginCallback(MainActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void success(Object response) {
        // The response is cast to User but never used; a response of another type throws
        // ClassCastException before the dialog is dismissed.
        User result = (User) response;
        dialog.dismiss();
        ToastHelper.makeText(activity, "Login Done, Try Connecting VPN Now", Toast.LENGTH_SHORT, 4).show();
    }

    @Override
    public final void failure(SdkException error) {
        dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.P.mTitle = activity.getString(R.string.network_error);
        builder.P.mMessage = error.getMessage();
        builder.setPositiveButton(activity.getString(R.string.ok), new BackPressListener(this));
        builder.create().show();
    }
}
