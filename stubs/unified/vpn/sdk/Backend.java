// Stand-in for the Unified VPN SDK's backend (sign-in service and server list), on the state of
// its UnifiedSdk.
package unified.vpn.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import auth.LoginRequest;

public class Backend {
    /** The countries of the server list. */
    static final String[] COUNTRIES = {"us", "ca", "de", "gb", "nl", "jp", "sg"};

    private final UnifiedSdk sdk;

    Backend(UnifiedSdk sdk) {
        this.sdk = sdk;
    }

    /** Login: a user when the device has an active network, else an SDK error. */
    public void login(LoginRequest request, ResponseCallback callback) {
        UnifiedSdk.post(() -> {
            if (UnifiedSdk.online()) {
                sdk.loggedIn = true;
                callback.success(new User(UUID.randomUUID().toString()));
            } else {
                callback.failure(new SdkException("No network connection"));
            }
        });
    }

    /** Logged-in check: answers a Boolean. */
    public void isLoggedIn(ResponseCallback callback) {
        UnifiedSdk.post(() -> callback.success(sdk.loggedIn));
    }

    /** The countries of the server list. */
    public void countries(Callback<List<Country>> callback) {
        UnifiedSdk.post(() -> {
            List<Country> list = new ArrayList<>();
            for (String code : COUNTRIES) {
                list.add(new Country(code));
            }
            callback.success(list);
        });
    }
}
