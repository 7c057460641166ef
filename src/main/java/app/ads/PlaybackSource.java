package app.ads;

import android.os.Handler;

/**
 * Owner of sample queues that runs formatChangedTask on its handler when a queue's upstream
 * format changes.
 */
public final class PlaybackSource implements UpstreamFormatListener {
    public final Handler handler;
    public final Runnable formatChangedTask;

    public PlaybackSource(Handler handler, Runnable formatChangedTask) {
        this.handler = handler;
        this.formatChangedTask = formatChangedTask;
    }
}
