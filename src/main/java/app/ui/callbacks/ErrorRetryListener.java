/*
 * Retry button for the error dialog that SplashCallback.failure shows. It cancels the dialog and
 * asks the splash screen, reached through that callback, to retry.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import java.util.Objects;

public final class ErrorRetryListener implements DialogInterface.OnClickListener {
    public final SplashCallback owner;

    public ErrorRetryListener(SplashCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(owner);
        dialog.cancel();
        owner.splash.retry();
    }
}
