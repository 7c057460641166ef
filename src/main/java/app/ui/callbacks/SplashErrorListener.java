package app.ui.callbacks;

import android.content.DialogInterface;

import java.util.Objects;

/**
 * Retry button for the error dialog raised by SplashCallback; it retries on the outer
 * splash screen.
 */
public final class SplashErrorListener implements DialogInterface.OnClickListener {
    public final SplashCallback owner;

    public SplashErrorListener(SplashCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(owner);
        // The dialog is cancelled before retrying, so a new failure can show a fresh dialog.
        dialog.cancel();
        owner.splash.retry();
    }
}
