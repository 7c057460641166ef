/*
 * Shows the VPN backend's countries, one row each, and hands the chosen one to a
 * ServerSelectListener. onCreate inflates the layout, wires row clicks, the refresh button and the
 * swipe gesture, then loads the list. countries and the adapter rows are filled from the same
 * callback list in the same order, so a row's position indexes countries directly.
 */
package com.briremex.super_fast.vpn_lite.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.briremex.super_fast.vpn_lite.MainApplication;
import com.briremex.super_fast.vpn_lite.databinding.ActivityChooseServerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.callbacks.RefreshClickListener;
import app.ui.callbacks.ServerSelectListener;
import app.ui.callbacks.SwipeRefreshListener;
import unified.vpn.sdk.Callback;
import unified.vpn.sdk.VpnException;
import unified.vpn.sdk.Country;

/**
 * The server picker: the SDK's countries, one row each; a row returns its country.
 */
public class ChooseServerActivity extends Activity {

    public ActivityChooseServerBinding binding;
    public final List<Country> countries = new ArrayList<>();

    public interface OnServerSelectedListener {
        void onServerSelected(Country country);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseServerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        OnServerSelectedListener listener = new ServerSelectListener(this);
        binding.serverList.setOnItemClickListener((parent, view, position, id) ->
                listener.onServerSelected(countries.get(position)));
        binding.refreshButton.setOnClickListener(new RefreshClickListener(this));
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
        loadServers();
    }

    public void loadServers() {
        // The result arrives later through the callback; until then the list shows whatever was
        // loaded before.
        MainApplication.vpnAccess.getBackend().countries(new Callback<List<Country>>() {
            @Override
            public void success(List<Country> list) {
                // Cleared before filling, so a refresh replaces the earlier entries instead of
                // appending to them.
                countries.clear();
                countries.addAll(list);
                List<String> rows = new ArrayList<>();
                for (Country country : list) {
                    // For a code of "us" the row reads "US  United States": the upper-cased code,
                    // two spaces, then the English country name.
                    rows.add(country.getCountry().toUpperCase(Locale.ROOT) + "  "
                            + new Locale("", country.getCountry()).getDisplayCountry(Locale.ENGLISH));
                }
                binding.serverList.setAdapter(new ArrayAdapter<>(ChooseServerActivity.this,
                        android.R.layout.simple_list_item_1, rows));
            }

            @Override
            public void failure(VpnException error) {
                // On failure, countries and the shown rows stay as they were; only a toast with
                // the error message appears.
                Toast.makeText(ChooseServerActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
