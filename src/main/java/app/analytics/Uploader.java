package app.analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs upload passes: each takes the events pending at the upload manager as one batch.
 */
public final class Uploader {
    public final ComponentHolder holder;
    public final UploadManager manager;
    public List<Event> lastBatch = new ArrayList<>();
    public long lastUploadTime;

    public Uploader(ComponentHolder holder, UploadManager manager) {
        this.holder = holder;
        this.manager = manager;
    }

    /**
     * One pass at the given elapsed-realtime; an empty batch when nothing is pending.
     */
    public final void upload(boolean force, boolean retry, long now) {
        // Copy and clear happen under the same lock as processEvent, so events queued meanwhile
        // wait for the next pass instead of being lost.
        synchronized (manager.pendingEvents) {
            lastBatch = new ArrayList<>(manager.pendingEvents);
            manager.pendingEvents.clear();
        }
        // force and retry do not change this pass; now is recorded even when the batch is empty.
        lastUploadTime = now;
    }
}
