package com.onesignal;

import android.util.Log;

import prefs.PreferenceStore;

/**
 * The in-app message repository: it logs its requests' outcomes and owns the preference store.
 */
public final class OSInAppMessageRepository {
    public final PreferenceStore sharedPreferences;

    public OSInAppMessageRepository(PreferenceStore store) {
        this.sharedPreferences = store;
    }

    /** Logs a successful request. */
    public static void printHttpSuccessForInAppMessageRequest(OSInAppMessageRepository repository, String type, String response) {
        // The repository argument is not read. Only the type and the response go into the log
        // line.
        Log.d("OneSignal", "Successful post for in-app message " + type + " request: " + response);
    }

    /** Logs a failed request. */
    public static void printHttpErrorForInAppMessageRequest(OSInAppMessageRepository repository, String type, int status, String response) {
        // Logged at error level, with the status code.
        Log.e("OneSignal", "Encountered a " + status + " error while attempting in-app message " + type
                + " request: " + response);
    }

    /** Told when a request fails. */
    public interface OSInAppMessageRequestResponse {
        void onFailure(String response);
    }
}
