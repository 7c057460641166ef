/*
 * Countdown that leaves the splash screen for MainActivity once its 1000 ms total has elapsed. It
 * finishes the splash so the screen is removed from the back stack. Each tick only prints a log
 * line.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.CountDownTimer;

import com.briremex.super_fast.vpn_lite.activity.MainActivity;
import com.briremex.super_fast.vpn_lite.activity.SplashScreen;

public final class SplashTimer extends CountDownTimer {
    public final SplashScreen splash;

    public SplashTimer(SplashScreen screen) {
        // The 2000 ms tick interval is longer than the 1000 ms total, so onFinish does all the
        // real work.
        super(1000L, 2000L);
        this.splash = screen;
    }

    @Override
    public final void onFinish() {
        try {
            Intent intent = new Intent(splash.getApplicationContext(), MainActivity.class);
            splash.startActivity(intent);
            // A failure to start MainActivity or finish the splash is swallowed, leaving the
            // splash screen showing.
            splash.finish();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        System.out.println("ticking");
    }
}
