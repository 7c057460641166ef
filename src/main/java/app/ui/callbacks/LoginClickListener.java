/*
 * Click handler that asks the backend whether the user is logged in. LoginResultCallback then
 * either opens the server chooser or restarts login, depending on the answer.
 */
package app.ui.callbacks;

import android.view.View;

import com.briremex.super_fast.vpn_lite.MainApplication;
import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import java.util.Objects;

public final class LoginClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LoginClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        MainApplication.vpnAccess.getBackend().isLoggedIn(new LoginResultCallback(activity));
    }
}
