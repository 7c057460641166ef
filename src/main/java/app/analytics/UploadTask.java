/*
 * Delayed upload step. runTask pauses the uploader's holder tasks, then runs upload with both
 * flags false at the current elapsed-realtime clock. Afterwards it schedules the metadata store at
 * a fresh elapsed-realtime reading.
 */
package app.analytics;

import android.os.SystemClock;

import java.util.Objects;

public final class UploadTask extends DelayedRunner {
    public final Uploader uploader;

    @Override // app.analytics.DelayedRunner
    public final void runTask() {
        uploader.holder.pauseTasks();
        Objects.requireNonNull(uploader.holder.appComponents.clock);
        // Uses SystemClock.elapsedRealtime, which counts time since boot including sleep, not
        // wall-clock time.
        uploader.upload(false, false, SystemClock.elapsedRealtime());
        MetadataStore metadata = uploader.holder.appComponents.getMetadata();
        Objects.requireNonNull(uploader.holder.appComponents.clock);
        // This second clock reading is taken after the upload returns, so it can be later than the
        // time passed to upload.
        metadata.scheduleAt(SystemClock.elapsedRealtime());
    }

    public UploadTask(Uploader uploader, AppComponents appComponents) {
        super(appComponents);
        this.uploader = uploader;
    }
}
