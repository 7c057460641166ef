/*
 * Runnable whose action depends on mode, with target and extra cast to the types that mode needs.
 * Mode 0 sends a backend login for MainActivity and hands the progress dialog to LoginCallback,
 * which dismisses it when the result arrives. Any other mode asks StartVPNServiceShadowActivity
 * for VPN permission, using the VPN service's context and a new token. It then chains
 * PermissionSuccessStep and PermissionFinalStep, both bound to the supplied PermissionCallback.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;

import com.briremex.super_fast.vpn_lite.MainApplication;
import com.briremex.super_fast.vpn_lite.activity.MainActivity;

import java.util.Objects;

import auth.LoginRequest;
import concurrency.Token;
import concurrency.TokenSource;
import unified.vpn.sdk.StartVPNServiceShadowActivity;
import unified.vpn.sdk.PermissionFinalStep;
import unified.vpn.sdk.StartVpnServiceRequest;
import unified.vpn.sdk.VpnServiceHolder;
import unified.vpn.sdk.PermissionCallback;
import unified.vpn.sdk.PermissionSuccessStep;

public final class TaskRunnable implements Runnable {

    /**
     * Both target and extra are typed as Object so one class can serve both modes; the class they
     * must actually have depends on mode.
     */
    public final Object target;
    public final Object extra;
    public final int mode;

    public TaskRunnable(Object target, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Every mode other than 0 lands here: target must be StartVpnServiceRequest and extra
            // PermissionCallback, or the cast throws ClassCastException.
            default -> {
                StartVpnServiceRequest request = (StartVpnServiceRequest) target;
                PermissionCallback callback = (PermissionCallback) extra;
                VpnServiceHolder service = request.service;
                Objects.requireNonNull(service);
                // A new TokenSource is created on each run, so this token is never shared with
                // another permission request.
                Token token = new TokenSource().newToken();
                StartVPNServiceShadowActivity.requestVpnPermission(service.context, token)
                        .onSuccess(new PermissionSuccessStep(callback, 1))
                        .continueWith(new PermissionFinalStep(callback, 3));
            }
            case 0 -> {
                MainActivity activity = (MainActivity) target;
                ProgressDialog progress = (ProgressDialog) extra;
                Objects.requireNonNull(activity);
                // The login request is sent with no fields set here.
                LoginRequest loginRequest = new LoginRequest();
                MainApplication.vpnAccess.getBackend().login(
                        loginRequest, new LoginCallback(activity, progress));
            }
        }
    }
}
