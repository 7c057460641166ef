// Stand-in for the Unified VPN SDK: the activity that asks for the VPN permission. aUx answers
// whether the permission is granted, as a chain of steps.
package unified.vpn.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.VpnService;

import concurrency.Token;

public class StartVPNServiceShadowActivity extends Activity {

    public static Step aUx(Object context, Token token) {
        return new Step(VpnService.prepare((Context) context) == null);
    }

    /** One step of the permission request, holding its result. */
    public static final class Step {
        final Object result;

        Step(Object result) {
            this.result = result;
        }

        public Step AUZ(pa next) {
            return new Step(next.aux(result));
        }

        public void COX(b4_2 last) {
            last.aux(result);
        }
    }
}
