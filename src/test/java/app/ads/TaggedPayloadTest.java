/*
 * Exercises TaggedPayload, whose role depends on the constructor used. It can hold a labelled
 * value or event payload dispatched by kind, a set of flagged event records, a tag built from JSON
 * adds and removes, or a settings lookup that goes through a content provider and a cache. The
 * settings test installs SettingsProvider under SettingsCache's authority and counts queries to
 * show when the cache answers instead of the provider.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.SparseArray;

import analytics.proto.ContextHolder;
import analytics.proto.SettingsCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaggedPayloadTest {

    /**
     * Answers each query with one key/value row when the first selection argument is present in
     * values, or with an empty cursor otherwise, and counts every query.
     */
    public static class SettingsProvider extends ContentProvider {
        /**
         * Both fields are static so the test can fill and read them without holding the instance
         * Robolectric creates. They persist between tests in the same class loader.
         */
        static final Map<String, String> values = new HashMap<>();
        static int queries;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            queries++;
            MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
            if (values.containsKey(args[0])) {
                cursor.addRow(new Object[]{args[0], values.get(args[0])});
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void kindSelectsTheListenerCall() {
        List<String> seen = new ArrayList<>();
        // Kind 2 calls the listener with the label and the value; kind 0 passes the payload object
        // itself.
        new TaggedPayload("label", "value", 2).dispatch((TagListener) (l, v) -> seen.add(l + "=" + v));
        EventPayload payload = new EventPayload();
        new TaggedPayload(null, payload, 0).dispatch((EventPayloadListener) p -> seen.add(p == payload ? "payload" : "other"));
        assertEquals(List.of("label=value", "payload"), seen);
    }

    @Test
    public void eventsKeepOnlyFlaggedRecords() {
        SparseArray<EventRecord> records = new SparseArray<>();
        EventRecord three = new EventRecord();
        records.put(3, three);
        records.put(5, new EventRecord());
        // Only record 3 is flagged, so hasFlag(5) is false and getEntry(5) throws
        // NullPointerException even though a record 5 exists. Flagging 4, which has no record,
        // makes construction itself throw.
        TaggedPayload events = new TaggedPayload(new EventFlags(3), records);
        assertTrue(events.hasFlag(3));
        assertFalse(events.hasFlag(5));
        assertSame(three, events.getEntry(3));
        assertThrows(NullPointerException.class, () -> events.getEntry(5));
        assertThrows(NullPointerException.class, () -> new TaggedPayload(new EventFlags(4), records));
    }

    @Test
    public void inAppMessageTagReadsAddsAndRemoves() throws Exception {
        TaggedPayload tag = new TaggedPayload(new JSONObject("{\"adds\":{\"a\":1},\"removes\":[\"b\"]}"));
        // toString prints the adds object and the removes array as JSON text.
        assertEquals("OSInAppMessageTag{adds={\"a\":1}, removes=[\"b\"]}", tag.toString());
        // Without "adds", the first field stays null.
        assertNull(new TaggedPayload(new JSONObject("{}")).first);
    }

    @Test
    public void settingsAreCachedUntilTheyChange() {
        Robolectric.setupContentProvider(SettingsProvider.class, SettingsCache.contentUri.getAuthority());
        Context context = RuntimeEnvironment.getApplication();
        synchronized (SettingsCache.class) {
            // The static cache is cleared under the class lock so values cached by earlier tests
            // do not answer these lookups.
            SettingsCache.stringCache = null;
        }
        SettingsProvider.values.put("ads:key", "one");
        TaggedPayload lookup = new TaggedPayload(new ContextHolder(context), "ads:key", 5);
        TaggedPayload missing = new TaggedPayload(new ContextHolder(context), "ads:none", 5);

        assertEquals("one", lookup.queryValue());
        assertNull(missing.queryValue());
        assertNull(missing.queryValue());
        // Each key is queried once. The repeated lookup for the missing key is answered from the
        // cache, absence included, so the count stays at 2.
        assertEquals(2, SettingsProvider.queries);
        SettingsProvider.values.put("ads:key", "two");
        // Changing only the provider's value is not noticed; the cached "one" is still returned.
        assertEquals("one", lookup.queryValue());

        context.getContentResolver().notifyChange(SettingsCache.contentUri, null);
        // A change notification on the settings URI invalidates the cache, so the next lookup
        // queries again and gets "two".
        assertEquals("two", lookup.queryValue());
    }
}
