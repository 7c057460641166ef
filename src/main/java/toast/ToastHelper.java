/*
 * Builds a standard toast, then replaces its view with a padded, white-text TextView. The
 * background is green for type 1, red for type 3, and blue for any other type.
 */
package toast;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast coloured by its type: 1 success, 3 error, 4 info.
 */
public final class ToastHelper {
    public static Toast makeText(Context context, String message, int duration, int type) {
        Toast toast = Toast.makeText(context, message, duration);
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setPadding(32, 16, 32, 16);
        view.setBackgroundColor(type == 1 ? Color.rgb(46, 125, 50)
                : type == 3 ? Color.rgb(198, 40, 40) : Color.rgb(21, 101, 192));
        toast.setView(view);
        return toast;
    }
}
