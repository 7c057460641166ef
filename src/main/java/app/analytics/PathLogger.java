/*
 * Records navigation paths, with their bundle values as query parameters, into the storage
 * manager's pathStore. Each stored path also stamps the sessionTracker start time with the current
 * wall-clock time. isIntervalElapsed uses that stamp to tell whether the configured
 * pathLoggingInterval has passed since the last recorded path.
 */
package app.analytics;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

public final class PathLogger {
    public final AppContext components;

    public final boolean isIntervalElapsed() {
        // No stamp yet (a start time of 0 or less) counts as not elapsed.
        if (!hasLastTimestamp()) {
            return false;
        }
        Objects.requireNonNull(this.components.clock);
        // Strictly greater: with a stamp of 1000, now 5000 and an interval of 3000, 4000 > 3000
        // gives true. An interval of exactly 4000 would give false.
        return System.currentTimeMillis() - this.components.getStorageManager().sessionTracker.getStartTime() > this.components.config.getLong(null, ConfigRegistry.pathLoggingInterval);
    }

    public final void recordPath(String path, Bundle bundle) {
        // Pauses the executor before the shutdown check, so it is paused even when nothing is
        // recorded.
        this.components.taskExecutor().pause();
        if (this.components.isShutdown()) {
            return;
        }
        String url = null;
        // An empty bundle leaves url null, so the method returns without storing anything or
        // touching the stamp.
        if (!bundle.isEmpty()) {
            // An empty path is replaced by "auto", so a bundle-only entry still has a path
            // segment.
            if (true == path.isEmpty()) {
                path = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(path);
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            url = builder.build().toString();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.components.getStorageManager().pathStore.add(url);
        SessionTracker sessionTracker = this.components.getStorageManager().sessionTracker;
        Objects.requireNonNull(this.components.clock);
        // The stamp moves only when a path was actually stored.
        sessionTracker.setStartTime(System.currentTimeMillis());
    }

    public PathLogger(AppContext appContext) {
        this.components = appContext;
    }

    public final boolean hasLastTimestamp() {
        return this.components.getStorageManager().sessionTracker.getStartTime() > 0;
    }
}
