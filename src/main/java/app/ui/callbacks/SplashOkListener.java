/*
 * Dialog button handler that cancels the dialog and then calls retry on the splash screen it
 * holds. If no screen was given, it fails with NullPointerException before touching the dialog.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.briremex.super_fast.vpn_lite.activity.SplashScreen;

import java.util.Objects;

public final class SplashOkListener implements DialogInterface.OnClickListener {
    public final SplashScreen screen;

    public SplashOkListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(screen);
        dialog.cancel();
        screen.retry();
    }
}
