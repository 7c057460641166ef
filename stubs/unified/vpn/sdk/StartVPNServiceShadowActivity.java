// Stand-in for the Unified VPN SDK: the activity that asks for the VPN permission. requestVpnPermission answers
// whether the permission is granted, as a chain of steps.
package unified.vpn.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.VpnService;

import concurrency.Token;

public class StartVPNServiceShadowActivity extends Activity {

    public static Step requestVpnPermission(Object context, Token token) {
        return new Step(VpnService.prepare((Context) context) == null);
    }

    /** One step of the permission request, holding its result. */
    public static final class Step {
        final Object result;

        Step(Object result) {
            this.result = result;
        }

        public Step onSuccess(PermissionSuccessStep next) {
            return new Step(next.onResult(result));
        }

        public void continueWith(PermissionFinalStep last) {
            last.onResult(result);
        }
    }
}
