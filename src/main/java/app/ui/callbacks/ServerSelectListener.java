/*
 * Handles a country picked in ChooseServerActivity. It stores the country name as JSON under the
 * preference key instadata. It then returns the name to the caller as the My_Country_data extra
 * with RESULT_OK and finishes the activity.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.briremex.super_fast.vpn_lite.activity.ChooseServerActivity;

import java.util.HashMap;
import java.util.Objects;

import app.android.CloudPrefs;
import json.JsonConverter;
import unified.vpn.sdk.Country;

public final class ServerSelectListener implements ChooseServerActivity.OnServerSelectedListener {
    public final ChooseServerActivity activity;

    public ServerSelectListener(ChooseServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServerSelected(Country country) {
        Objects.requireNonNull(activity);
        try {
            System.out.println("mycountry__datais " + country.getCountry() + " " + false);
            HashMap<String, String> map = new HashMap<>();
            map.put("selectedcountry", country.getCountry());
            CloudPrefs prefs = new CloudPrefs(activity);
            try {
                // A failure while serializing or saving is swallowed here, so the country is still
                // returned to the caller even when it was not stored.
                String data = new JsonConverter().toJson(map);
                prefs.editor = prefs.preferences.edit();
                prefs.editor.putString("instadata", data);
                prefs.editor.apply();
            } catch (Exception ignored) {
            }
            // An exception anywhere in the outer block, such as a null country, is swallowed too.
            // If it happens before setResult, the activity stays open and no result is set.
            Intent intent = new Intent();
            intent.putExtra("My_Country_data", country.getCountry());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } catch (Exception ignored) {
        }
    }
}
