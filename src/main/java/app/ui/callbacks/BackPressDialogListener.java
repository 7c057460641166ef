/*
 * Dialog button handler that cancels the dialog and then calls MainActivity.onBackPressed, so the
 * button acts like the back key. ErrorDialogRunnable attaches it to its OK button.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import java.util.Objects;

public final class BackPressDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public BackPressDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(activity);
        dialog.cancel();
        activity.onBackPressed();
    }
}
