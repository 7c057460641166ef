package tasks;

import com.briremex.super_fast.vpn_lite.activity.ChooseServerActivity;

import app.ui.callbacks.StopRefreshRunnable;

/**
 * A delayed step of the server list screen, chosen by mode: 1 ends the refresh spinner.
 */
public final class ActivityRunnable implements Runnable {
    public final ChooseServerActivity activity;
    public final int mode;

    public ActivityRunnable(ChooseServerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any mode other than 1 does nothing.
        if (mode == 1) {
            // Views must be touched on the UI thread; on that thread runOnUiThread runs the step
            // at once.
            activity.runOnUiThread(new StopRefreshRunnable(activity));
        }
    }
}
