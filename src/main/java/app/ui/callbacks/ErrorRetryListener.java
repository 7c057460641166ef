package app.ui.callbacks;

import android.content.DialogInterface;

import com.briremex.super_fast.vpn_lite.activity.SplashScreen;

import java.util.Objects;

/**
 * Retry button for the splash network error dialog: it closes the dialog and retries on the splash
 * screen.
 */
public final class ErrorRetryListener implements DialogInterface.OnClickListener {
    public final SplashCallback owner;

    public ErrorRetryListener(SplashCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SplashCallback owner = this.owner;
        Objects.requireNonNull(owner);
        // The dialog is cancelled before the retry so repeated failures do not pile up dialogs.
        dialog.cancel();
        SplashScreen screen = owner.splash;
        int counter = SplashScreen.counter;
        screen.retry();
    }
}
