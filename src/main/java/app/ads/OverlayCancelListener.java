package app.ads;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.overlay.zzl;

public final class OverlayCancelListener implements DialogInterface.OnCancelListener {
    public final zzl listener;

    public OverlayCancelListener(zzl overlay) {
        this.listener = overlay;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        zzl overlay = this.listener;
        if (overlay != null) {
            overlay.zzb();
        }
    }
}
