package app.ads;

import java.util.Set;

/**
 * Runs an action on every listener of its set.
 */
public class EventDispatcher {
    public final Set listeners;

    public EventDispatcher(Set listeners) {
        this.listeners = listeners;
    }

    public void dispatch(ItemCallback action) {
        // Locks the set itself, so writers that lock it cannot change it mid-loop. The actions run
        // under this lock.
        synchronized (listeners) {
            for (Object listener : listeners) {
                action.dispatch(listener);
            }
        }
    }
}
