package app.analytics;

import android.content.Context;

import app.util.TimeProvider;
import com.onesignal.b_2;

/**
 * Shared services a component reaches through its context.
 */
public interface AppComponents {
    MessageLogger logger();

    Context context();

    TimeProvider identityProvider();

    b_2 notificationManager();

    AppController taskExecutor();
}
