/*
 * Runnable that shows a fixed network-error alert on the splash screen, with title and message
 * both taken from string resources rather than from an exception. Its OK button cancels the dialog
 * and calls the screen's retry through SplashRetryListener.
 */
package app.ui.callbacks;

import androidx.appcompat.app.AlertDialog;

import com.briremex.super_fast.vpn_lite.R;
import com.briremex.super_fast.vpn_lite.activity.SplashScreen;

import java.util.Objects;

public final class NetworkErrorRunnable implements Runnable {
    public final SplashScreen screen;

    public NetworkErrorRunnable(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(screen);
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.P.mTitle = screen.getString(R.string.network_error);
        builder.P.mMessage = screen.getString(R.string.network_error_message);
        builder.setPositiveButton(screen.getString(R.string.ok), new SplashRetryListener(screen));
        builder.create().show();
    }
}
