/*
 * Stateless dialog button handler that only dismisses its dialog. Because it keeps no per-use
 * state, any dialog can share the single INSTANCE.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
