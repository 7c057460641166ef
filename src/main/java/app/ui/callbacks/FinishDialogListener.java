/*
 * Dialog button handler that finishes MainActivity when pressed. The dialog itself is not
 * cancelled or dismissed here.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.briremex.super_fast.vpn_lite.activity.MainActivity;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public FinishDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
