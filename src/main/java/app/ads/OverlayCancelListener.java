/*
 * Dialog cancel listener that calls zzb on the overlay it holds. A null overlay makes a cancel do
 * nothing.
 */
package app.ads;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.overlay.zzl;

public final class OverlayCancelListener implements DialogInterface.OnCancelListener {
    public final zzl overlay;

    public OverlayCancelListener(zzl overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (overlay != null) {
            overlay.zzb();
        }
    }
}
