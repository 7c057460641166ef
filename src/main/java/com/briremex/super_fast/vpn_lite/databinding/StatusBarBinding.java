/*
 * Wraps a status bar view that is already inflated and keeps its status text view; bind does no
 * inflating.
 */
package com.briremex.super_fast.vpn_lite.databinding;

import android.view.View;
import android.widget.TextView;

import com.briremex.super_fast.vpn_lite.R;

/**
 * The views of layout/status_bar.
 */
public final class StatusBarBinding {
    public final View root;
    public final TextView statusText;

    private StatusBarBinding(View root) {
        this.root = root;
        // Null when the view has no statusText child.
        this.statusText = root.findViewById(R.id.statusText);
    }

    public static StatusBarBinding bind(View root) {
        return new StatusBarBinding(root);
    }
}
