/*
 * Wraps a Context to create one notification channel and build auto-cancelling notifications that
 * post to it, and caches the NotificationManager.
 */
package app.android;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.briremex.super_fast.vpn_lite.R;

public final class NotificationHelper extends ContextWrapper {
    public NotificationManager notificationManager;

    public NotificationHelper(Context base) {
        super(base);
        // Notification channels exist only on API 26 and later, so older devices skip channel
        // setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // This channel id must match the one in buildNotification, or notifications built
                // there have no channel. Creating a channel that already exists does nothing
                // except update its name.
                NotificationChannel channel = new NotificationChannel("com.example.vpnchannel", "cloudvpn1", NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                // This works inside the constructor because super(base) has already attached the
                // base context that getSystemService needs.
                getNotificationManager().createNotificationChannel(channel);
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * The two-argument Builder constructor needs API 26, so callers must check the version first.
     */
    @TargetApi(26)
    public final Notification.Builder buildNotification(String title, String message, PendingIntent pIntent) {
        return new Notification.Builder(getApplicationContext(), "com.example.vpnchannel")
                .setContentIntent(pIntent)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_appicon)
                .setAutoCancel(true);
    }

    /**
     * Looks up the service on first use and returns the cached instance after that.
     */
    public final NotificationManager getNotificationManager() {
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return this.notificationManager;
    }
}
