/*
 * Inflates the choose-server layout and looks up its refresh button, swipe-refresh container and
 * server list once, keeping them in final fields.
 */
package com.briremex.super_fast.vpn_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briremex.super_fast.vpn_lite.R;

/**
 * The views of layout/activity_choose_server.
 */
public final class ActivityChooseServerBinding {
    public final View root;
    public final Button refreshButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final ListView serverList;

    /**
     * findViewById gives null for any id missing from the layout, so any of these fields can be
     * null.
     */
    private ActivityChooseServerBinding(View root) {
        this.root = root;
        refreshButton = root.findViewById(R.id.refreshButton);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        serverList = root.findViewById(R.id.serverList);
    }

    public static ActivityChooseServerBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent and attachToRoot false returns the layout's own root view,
        // which the caller must still attach, for example with setContentView.
        return new ActivityChooseServerBinding(inflater.inflate(R.layout.activity_choose_server, null, false));
    }
}
