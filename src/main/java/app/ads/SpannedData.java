package app.ads;

import android.util.SparseArray;

/**
 * Values that each hold from a start key up to the next entry's key. lastIndex remembers the
 * entry found last, so that lookups moving forward are cheap; -1 means no entry was added yet.
 */
public final class SpannedData {
    public final SparseArray<Object> entries = new SparseArray<>();
    public int lastIndex = -1;

    public Object last() {
        return entries.valueAt(entries.size() - 1);
    }

    /** The value of the entry whose span holds key. */
    public Object get(int key) {
        if (lastIndex == -1) {
            lastIndex = 0;
        }
        // Walks back while key is before the current entry, then forward while the next entry's
        // key is reached. Keys below the first entry get the first value. With entries at keys 0
        // and 10, get(5) gives the value at 0 and get(10) the value at 10.
        while (lastIndex > 0 && key < entries.keyAt(lastIndex)) {
            lastIndex--;
        }
        while (lastIndex < entries.size() - 1 && key >= entries.keyAt(lastIndex + 1)) {
            lastIndex++;
        }
        return entries.valueAt(lastIndex);
    }

    /** An entry with the last entry's key replaces it. */
    public void append(int key, Object value) {
        if (lastIndex == -1) {
            lastIndex = 0;
        }
        entries.append(key, value);
    }
}
