/*
 * Inflates the main layout, whose root is the drawer, and caches the status bar binding, the
 * connect switch and two buttons; getRoot hands the drawer to setContentView.
 */
package com.briremex.super_fast.vpn_lite.databinding;

import android.view.LayoutInflater;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;

import com.briremex.super_fast.vpn_lite.R;

import app.widget.LabeledSwitch;

/**
 * The views of layout/activity_main.
 */
public final class ActivityMainBinding {
    public final DrawerLayout drawer;
    public final StatusBarBinding statusBar;
    public final LabeledSwitch connectSwitch;
    public final Button serverButton;
    public final Button menuButton;

    private ActivityMainBinding(DrawerLayout root) {
        drawer = root;
        // The status bar is a nested layout, bound through StatusBarBinding from its container
        // view.
        statusBar = StatusBarBinding.bind(root.findViewById(R.id.statusBar));
        connectSwitch = root.findViewById(R.id.connectSwitch);
        serverButton = root.findViewById(R.id.serverButton);
        menuButton = root.findViewById(R.id.menuButton);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a DrawerLayout; any other root throws
        // ClassCastException.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public DrawerLayout getRoot() {
        return drawer;
    }
}
