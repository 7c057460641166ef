/*
 * Same back-press behaviour as BackPressDialogListener, but it reaches MainActivity through the
 * LoginCallback that created it. LoginCallback.failure attaches it to its error dialog's OK
 * button.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import java.util.Objects;

public final class BackPressListener implements DialogInterface.OnClickListener {
    public final LoginCallback owner;

    public BackPressListener(LoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(owner);
        dialog.cancel();
        owner.activity.onBackPressed();
    }
}
