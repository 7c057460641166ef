package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briremex.super_fast.vpn_lite.activity.ChooseServerActivity;

/**
 * Pull-to-refresh listener bound to the server list screen; it only holds the activity.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.CoY_2 {
    public final ChooseServerActivity activity;

    public SwipeRefreshListener(ChooseServerActivity activity) {
        this.activity = activity;
    }

}
