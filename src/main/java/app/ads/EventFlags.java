package app.ads;

import android.util.SparseBooleanArray;

/**
 * A set of event flags; get(index) answers the flags in ascending order.
 */
public final class EventFlags {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public EventFlags(int... flagValues) {
        for (int flag : flagValues) {
            // append keeps the keys sorted, even for unsorted input, and a repeated flag is kept
            // only once.
            flags.append(flag, true);
        }
    }

    public int size() {
        return flags.size();
    }

    public int get(int index) {
        return flags.keyAt(index);
    }
}
