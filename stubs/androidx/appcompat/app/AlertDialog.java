// Stand-in for androidx.appcompat's AlertDialog, in the form the code calls (Builder.P,
// setPositiveButton, create). It builds a framework android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            // The context is kept as given; androidx's Builder wraps it in a ContextThemeWrapper
            // with the resolved dialog theme.
            P = new AlertController.AlertParams(context);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public android.app.AlertDialog create() {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(P.mContext)
                    .setTitle(P.mTitle)
                    .setMessage(P.mMessage)
                    .setIcon(P.mIcon)
                    .setView(P.mView);
            if (P.mPositiveButtonText != null) {
                builder.setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            if (P.mNeutralButtonText != null) {
                builder.setNeutralButton(P.mNeutralButtonText, P.mNeutralButtonListener);
            }
            return builder.create();
        }
    }
}
