/*
 * Dialog button handler used for NetworkErrorRunnable's OK button. It cancels the dialog and then
 * calls retry on the splash screen, throwing NullPointerException first if the screen is null.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.briremex.super_fast.vpn_lite.activity.SplashScreen;

import java.util.Objects;

public final class SplashRetryListener implements DialogInterface.OnClickListener {
    public final SplashScreen screen;

    public SplashRetryListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(screen);
        dialog.cancel();
        screen.retry();
    }
}
