/*
 * Adapts one indexed slot to two callback roles: deliver treats target as a CompositeLoader and
 * reports one finished part, while dispatch treats it as a ListenerNotifier and forwards index to
 * a listener.
 */
package app.ads;

public final class ActionAdapter implements ResultSink, ItemCallback {
    public final Object target;

    public final int index;

    @Override
    public final void deliver(ResultTable results) {
        CompositeLoader loader = (CompositeLoader) target;
        LoadFailure failure = null;
        if (loader.failure == null) {
            int i = 0;
            while (i <= 0) {
                results.set(i, loader.payload);
                i++;
            }
            int status = loader.status;
            // Status -1 is promoted to 1 and 1 passes; any other status records a new LoadFailure,
            // which skips the key bookkeeping below.
            if (status == -1) {
                loader.status = 1;
            } else if (status != 1) {
                failure = new LoadFailure();
            }
            loader.failure = failure;
        }
        if (loader.failure == null) {
            loader.pendingKeys.remove(loader.keys[index]);
            if (index == 0) {
                loader.result = results;
            }
            // The callback fires when removing this key leaves no pending keys, passing the
            // results stored by the index-0 adapter.
            if (loader.pendingKeys.isEmpty()) {
                loader.callback.onComplete(loader.result);
            }
        }
    }

    public ActionAdapter(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void dispatch(Object listener) {
        ListenerNotifier notifier = (ListenerNotifier) this.target;
        PlaybackListener playbackListener = (PlaybackListener) listener;
        int eventCode = EventCodes.DEFAULT;
        EventHandler handler = notifier.handler;
        playbackListener.onEvent(index);
    }
}
