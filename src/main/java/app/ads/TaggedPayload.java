/*
 * Holder of two Object slots and an integer kind that decides how the slots are read. Kind 2
 * carries a label and value for a TagListener. Kind 3 carries event flags plus a SparseArray of
 * the records selected by those flags. Kind 6 carries the adds object and removes array taken from
 * JSON. queryValue reads the slots as a context holder and a key, then looks the key up through a
 * content resolver behind a process-wide cache. Each method casts the slots for one particular
 * use, so calling it on a payload built for another use fails with ClassCastException.
 */
package app.ads;

import android.content.ContentResolver;
import android.database.Cursor;
import android.util.SparseArray;

import analytics.proto.ContextHolder;
import analytics.proto.SettingsCache;
import analytics.proto.SettingsObserver;
import analytics.proto.ValueQuery;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedPayload implements ListenerConsumer, EventConsumer, ValueQuery {

    public final int kind;
    public Object first;
    public Object second;

    public TaggedPayload() {
        this.kind = 0;
    }

    public TaggedPayload(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind-3 payload whose second slot is a new SparseArray holding only the entries
     * keyed by each flag, in flag order. A flag with no entry throws NullPointerException.
     */
    public TaggedPayload(EventFlags flags, SparseArray<EventRecord> entries) {
        this(flags, null, 3);

        final SparseArray<EventRecord> copy = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            final int key = flags.get(i);
            final EventRecord entry = entries.get(key);
            copy.append(key, Objects.requireNonNull(entry));
        }

        this.second = copy;
    }

    public TaggedPayload(JSONObject jsonObject) throws JSONException {
        this(null, null, 6);
        // A missing "adds" or "removes" key leaves that slot null; a present value of the wrong
        // JSON type throws JSONException.
        this.first = jsonObject.has("adds") ? jsonObject.getJSONObject("adds") : null;
        this.second = jsonObject.has("removes") ? jsonObject.getJSONArray("removes") : null;
    }

    @Override
    public final void dispatch(Object listener) {
        TagListener tagListener;
        switch (this.kind) {
            case 2:
                final String label = (String) this.first;
                final String value = (String) this.second;
                tagListener = (TagListener) listener;
                tagListener.onTag(label, value);
                return;
            default:
                final EventPayload entry = (EventPayload) this.second;
                ((EventPayloadListener) listener).onEventPayload(entry);
        }

    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 6:
                return "OSInAppMessageTag{adds=" + (JSONObject) this.first + ", removes=" + (JSONArray) this.second + '}';
            default:
                return super.toString();
        }
    }

    /**
     * Reads the first slot as EventFlags, as set by the kind-3 constructor.
     */
    public final boolean hasFlag(int index) {
        EventFlags flagSet = (EventFlags) this.first;
        return flagSet.flags.get(index);
    }

    /**
     * The index is used as a key into the copied SparseArray, so a key that was not copied throws
     * NullPointerException.
     */
    public final EventRecord getEntry(int index) {
        final EventRecord entry = (EventRecord) ((SparseArray) this.second).get(index);
        Objects.requireNonNull(entry);
        return entry;
    }

    /**
     * Returns the cached string for the key; otherwise it queries the settings content URI with
     * the key as the selection argument and caches the result, where null means absent.
     */
    @Override
    public final Object queryValue() {
        final ContextHolder holder = (ContextHolder) this.first;
        final String key = (String) this.second;

        final ContentResolver resolver = holder.context.getContentResolver();
        final Class<SettingsCache> lock = SettingsCache.class;

        String result;
        Object version;
        synchronized (lock) {
            HashMap cache = SettingsCache.stringCache;
            result = null;

            // On first use it creates the cache and a version token and registers a
            // SettingsObserver on the content URI, with descendants included.
            if (cache == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.stringCache = new HashMap<>();
                SettingsCache.cacheVersion = new Object();
                resolver.registerContentObserver(SettingsCache.contentUri, true, new SettingsObserver());
            } else if (SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.stringCache.clear();
                SettingsCache.booleanCache.clear();
                SettingsCache.intCache.clear();
                SettingsCache.longCache.clear();
                SettingsCache.floatCache.clear();
                SettingsCache.cacheVersion = new Object();
            }

            // The token captured here is compared after the unlocked query below, so a cache reset
            // during the query stops stale results from being stored.
            version = SettingsCache.cacheVersion;
            // A cached key returns at once without a query, including a cached miss, which returns
            // null.
            if (SettingsCache.stringCache.containsKey(key)) {
                String cached = (String) SettingsCache.stringCache.get(key);
                if (cached != null) {
                    result = cached;
                }
                return result;
            }

            int prefixCount = SettingsCache.prefixes.length;
        }

        // The query runs outside the lock; a null cursor returns null and caches nothing.
        Cursor cursor = resolver.query(SettingsCache.contentUri, null, null, new String[]{key}, null);
        if (cursor != null) {
            lookup:
            {
                String value;
                try {
                    if (!cursor.moveToFirst()) {
                        synchronized (lock) {
                            // Only cache the miss if the cache was not reset in the meantime.
                            if (version == SettingsCache.cacheVersion) {
                                SettingsCache.stringCache.put(key, null);
                            }
                            break lookup;
                        }
                    }
                    // Column 1 of the first row holds the value.
                    value = cursor.getString(1);
                    if (value != null && value.equals(null)) {
                        value = null;
                    }
                    synchronized (lock) {
                        // The same version check as for a miss guards storing a found value.
                        if (version == SettingsCache.cacheVersion) {
                            SettingsCache.stringCache.put(key, value);
                        }
                    }
                } catch (Throwable e) {
                    // On any failure the cursor is closed before the exception is rethrown; normal
                    // paths close it below.
                    cursor.close();
                    throw e;
                }
                if (value != null) {
                    result = value;
                }
            }
            cursor.close();
        }
        return result;
    }
}
