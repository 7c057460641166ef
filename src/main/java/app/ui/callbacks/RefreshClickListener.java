/*
 * Click handler for a manual server-list refresh. It reloads the servers, shows a short toast and,
 * 2000 ms later, runs ActivityRunnable mode 1 on the activity.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.briremex.super_fast.vpn_lite.activity.ChooseServerActivity;

import tasks.ActivityRunnable;
import toast.ToastHelper;

public final class RefreshClickListener implements View.OnClickListener {
    public final ChooseServerActivity activity;

    public RefreshClickListener(ChooseServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadServers();
        ToastHelper.makeText(activity, "Refreshed", Toast.LENGTH_SHORT, 1).show();
        // Handler() with no looper binds to the calling thread's looper, so this click must arrive
        // on a looper thread.
        new Handler().postDelayed(new ActivityRunnable(activity, 1), 2000L);
    }
}
