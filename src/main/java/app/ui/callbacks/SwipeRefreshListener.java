/*
 * Pull-to-refresh handler that also runs ActivityRunnable mode 1 on the activity 2000 ms after the
 * reload. It mirrors RefreshClickListener but shows no toast.
 */
package app.ui.callbacks;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briremex.super_fast.vpn_lite.activity.ChooseServerActivity;

import tasks.ActivityRunnable;

/**
 * Pull-to-refresh listener bound to the server list screen; it reloads the list.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChooseServerActivity activity;

    public SwipeRefreshListener(ChooseServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadServers();
        // The Handler takes the looper of the thread calling onRefresh, which SwipeRefreshLayout
        // invokes from the UI thread.
        new Handler().postDelayed(new ActivityRunnable(activity, 1), 2000L);
    }
}
