// Stand-in for the Unified VPN SDK's backend (sign-in service and server list), on the state of
// its zg.
package unified.vpn.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import auth.LoginRequest;

public class Backend {
    /** The countries of the server list. */
    static final String[] COUNTRIES = {"us", "ca", "de", "gb", "nl", "jp", "sg"};

    private final zg sdk;

    Backend(zg sdk) {
        this.sdk = sdk;
    }

    /** Login: a user when the device has an active network, else an SDK error. */
    public void AuN(LoginRequest request, prn_2 callback) {
        zg.post(() -> {
            if (zg.online()) {
                sdk.loggedIn = true;
                callback.Aux(new ki(UUID.randomUUID().toString()));
            } else {
                callback.aux(new yi("No network connection"));
            }
        });
    }

    /** Logged-in check: answers a Boolean. */
    public void Aux(prn_2 callback) {
        zg.post(() -> callback.Aux(sdk.loggedIn));
    }

    /** The countries of the server list. */
    public void countries(Callback<List<e1_2>> callback) {
        zg.post(() -> {
            List<e1_2> list = new ArrayList<>();
            for (String code : COUNTRIES) {
                list.add(new e1_2(code));
            }
            callback.success(list);
        });
    }
}
