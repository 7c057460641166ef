package com.onesignal;

import android.util.Log;

import prefs.PreferenceStore;

/**
 * The in-app message repository: it logs its requests' outcomes and owns the preference store.
 */
public final class a_2 {
    public final PreferenceStore aUx;

    public a_2(PreferenceStore store) {
        this.aUx = store;
    }

    /** Logs a successful request. */
    public static void aux(a_2 repository, String type, String response) {
        Log.d("OneSignal", "Successful post for in-app message " + type + " request: " + response);
    }

    /** Logs a failed request. */
    public static void Aux(a_2 repository, String type, int status, String response) {
        Log.e("OneSignal", "Encountered a " + status + " error while attempting in-app message " + type
                + " request: " + response);
    }

    /** Told when a request fails. */
    public interface aux_2 {
        void onFailure(String response);
    }
}
