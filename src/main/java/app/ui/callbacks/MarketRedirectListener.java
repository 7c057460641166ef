/*
 * Dialog button handler that closes the dialog and opens the store listing for a fixed package
 * name through a market: view intent.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.briremex.super_fast.vpn_lite.activity.MainActivity;

public final class MarketRedirectListener implements DialogInterface.OnClickListener {
    final  public MainActivity activity;

    public MarketRedirectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the store activity starts.
        dialog.dismiss();
        final String packageName = "com.briremex.super_fast.vpn_lite";
        // If no installed app handles the market: scheme, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + packageName)));
    }
}
