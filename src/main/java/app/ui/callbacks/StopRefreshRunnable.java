/*
 * Runnable that hides ChooseServerActivity's swipe-refresh spinner. It changes a view, so it must
 * run on the UI thread.
 */
package app.ui.callbacks;

import com.briremex.super_fast.vpn_lite.activity.ChooseServerActivity;

public final class StopRefreshRunnable implements Runnable {
    public final ChooseServerActivity activity;

    public StopRefreshRunnable(ChooseServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.binding.swipeRefresh.setRefreshing(false);
    }
}
