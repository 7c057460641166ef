/*
 * Accessors that ComponentHolder forwards to one AppContext: logger, Android context, time
 * provider, notification manager and task executor.
 */
package app.analytics;

import android.content.Context;

import app.util.TimeProvider;
import com.onesignal.NotificationManagerHandle;

public interface AppComponents {
    MessageLogger logger();

    Context context();

    TimeProvider identityProvider();

    NotificationManagerHandle notificationManager();

    AppController taskExecutor();
}
