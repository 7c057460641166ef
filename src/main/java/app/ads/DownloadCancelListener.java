/*
 * Dialog click listener that reports a cancelled download to its DownloadDialogHandler as a
 * failure with a fixed message.
 */
package app.ads;

import android.content.DialogInterface;

public final class DownloadCancelListener implements DialogInterface.OnClickListener {

    public final DownloadDialogHandler owner;

    public DownloadCancelListener(DownloadDialogHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any button wired to this listener counts as a cancel.
        this.owner.onDownloadFailed("User canceled the download.");
    }
}
