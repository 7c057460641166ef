/*
 * Extends the AppCompat alert builder with shortcuts that write straight into its AlertParams,
 * which the constructor takes from the inherited P field.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

/**
 * Builds and shows an alert dialog from its params.
 */
public final class DialogBuilderWrapper extends androidx.appcompat.app.AlertDialog.Builder {
    public final AlertController.AlertParams params;

    public DialogBuilderWrapper(Context context) {
        super(context);
        this.params = P;
    }

    /** The positive button, labelled "Cancel" (it cancels what the dialog asks). */
    public DialogBuilderWrapper setPositiveButton(DialogInterface.OnClickListener listener) {
        // The label is read through the context held in the params, so it comes from that
        // context's resources.
        setPositiveButton(params.mContext.getText(android.R.string.cancel), listener);
        return this;
    }

    public DialogBuilderWrapper setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // Sets the params directly; the dialog picks them up when show calls create.
        params.mNeutralButtonText = text;
        params.mNeutralButtonListener = listener;
        return this;
    }

    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
