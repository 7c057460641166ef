/*
 * Click handler that only opens the drawer held in MainActivity's view binding.
 */
package app.ui.callbacks;

import android.view.View;

import com.briremex.super_fast.vpn_lite.activity.MainActivity;

public final class ServerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ServerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.binding.drawer.open();
    }
}
