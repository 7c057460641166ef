package app.analytics;

import android.content.Context;

import app.util.IdentityProvider;
import com.onesignal.b_2;

/**
 * Shared services a component reaches through its context.
 */
public interface AppComponents {
    MessageLogger logger();

    Context context();

    IdentityProvider identityProvider();

    b_2 notificationManager();

    AppController taskExecutor();
}
