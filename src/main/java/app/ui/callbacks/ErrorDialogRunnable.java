/*
 * Runnable that shows a network-error alert on MainActivity with the exception's message. Its OK
 * button cancels the dialog and triggers the activity's back-press handling through
 * BackPressDialogListener.
 */
package app.ui.callbacks;

import androidx.appcompat.app.AlertDialog;

import com.briremex.super_fast.vpn_lite.R;
import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import java.util.Objects;

public final class ErrorDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final Exception error;

    public ErrorDialogRunnable(MainActivity activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        // The dialog is built and shown only when the runnable runs, so it must run on the UI
        // thread while the activity's window is still valid.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.P.mTitle = activity.getString(R.string.network_error);
        builder.P.mMessage = error.getMessage();
        builder.setPositiveButton(activity.getString(R.string.ok), new BackPressDialogListener(activity));
        builder.create().show();
    }
}
