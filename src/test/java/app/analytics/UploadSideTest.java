/*
 * Robolectric tests for the upload side. The remote config store saves a config, rewrites audience
 * filters to event-side names and reloads it from the database. The serializer builds and reads
 * event protos, packs bit sets into 64-bit words, gzips and hashes, converts bundles to maps and
 * back, and renders filters and batches as debug text. Audience state merges updates into a
 * membership proto. Store work runs through the worker queue, which is drained after each enqueue.
 */
package app.analytics;

import static analytics.proto.Protos.of;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Bundle;

import analytics.proto.Audience;
import analytics.proto.AudienceMembership;
import analytics.proto.ConfigProperty;
import analytics.proto.StringFilter;
import analytics.proto.DynamicFilterTimestamp;
import analytics.proto.EesProgram;
import analytics.proto.EventConfig;
import analytics.proto.EventCriterion;
import analytics.proto.EventCriterionBuilder;
import analytics.proto.EventFilter;
import analytics.proto.EventParam;
import analytics.proto.NumberFilter;
import analytics.proto.Payload;
import analytics.proto.Program;
import analytics.proto.ProgramActivity;
import analytics.proto.UserPropertyBuilder;
import analytics.proto.PropertyCriterion;
import analytics.proto.UserProperty;
import analytics.proto.RemoteConfig;
import analytics.proto.SequenceFilterTimestamp;
import analytics.proto.UploadBatch;

import java.io.ByteArrayInputStream;
import java.util.BitSet;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class UploadSideTest {
    private AppContext ctx;
    private UploadManager um;

    @Before
    public void setUp() {
        ctx = new AppContext(RuntimeEnvironment.getApplication());
        um = new UploadManager(ctx);
        um.start(new StartupParams(RuntimeEnvironment.getApplication()));
        idleWorker();
    }

    private void idleWorker() {
        shadowOf(ctx.scheduler.handler.getLooper()).idle();
    }

    /** Runs the store's work on the worker, where it is called in the program. */
    private void onWorker(Runnable work) {
        ctx.taskExecutor().enqueue(work);
        idleWorker();
    }

    @Test
    public void configStoredThenLoadedBackFromTheDatabase() {
        // Messages are built from field-number and value pairs. For example, field 1 here is the
        // version 7 that is read back later.
        RemoteConfig config = of(RemoteConfig.class, 1, 7L, 2, "1:gmp",
                3, asList(of(Audience.class, 1, 3,
                        2, asList(of(EventCriterion.class, 1, 1, 2, "error",
                                3, asList(of(EventFilter.class, 2, "origin"), of(EventFilter.class, 2, "other")))),
                        3, asList(of(PropertyCriterion.class, 1, 2, 2, "user_id")))),
                4, asList(of(EventConfig.class, 1, "error", 3, true, 4, 10), of(EventConfig.class, 1, "ev2", 2, true, 4, 1)),
                6, asList(of(ConfigProperty.class, 1, "measurement.upload.blacklist_internal", 2, "1")),
                7, asList(of(EesProgram.class, 1, of(Program.class, 1, asList(of(ProgramActivity.class, 1, "a"))))));
        RemoteConfigStore store = (RemoteConfigStore) um.configStore;
        // The app is registered as the analytics service does it, then its config is stored.
        AppIdentity identity = new AnalyticsService(ctx, um).getIdentity(false);
        String app = identity.appId;
        onWorker(() -> {
            // The logged call with a null event registers the app's row before its config is
            // stored.
            new UploadClient(um).logEvent(null, identity);
            store.storeConfig(app, config.toByteArray(), "lm", "tag");
        });
        assertTrue(store.hasEesProgram(app));
        assertTrue(store.programLoader.map.containsKey(app));

        // A new store has nothing in memory, so everything checked below comes from the database.
        RemoteConfigStore fresh = new RemoteConfigStore(um);
        fresh.initialize();
        onWorker(() -> {
            RemoteConfig loaded = fresh.getRemoteConfig(app);
            assertEquals(7L, loaded.getVersion());
            assertEquals("1:gmp", fresh.getGmpAppId(app));
            // The audience is not kept in the loaded config. Its criteria end up in the filter
            // tables checked below.
            assertTrue(loaded.getAudiencesList().isEmpty());
            // The config named "error" is found under "_err", the name events carry.
            assertEquals(10, fresh.getSamplingRate(app, "_err"));
            assertEquals(1, fresh.getSamplingRate(app, "ev2"));
            assertTrue(fresh.isConversionEvent(app, "_err"));
            assertFalse(fresh.isConversionEvent(app, "ev2"));
            // With the internal blacklist property set to "1", an internal "_x" name is
            // blacklisted. "ev2" is blacklisted through its own config entry, and the unconfigured
            // "ev3" is not.
            assertTrue(fresh.isBlacklisted(app, "_x"));
            assertTrue(fresh.isBlacklisted(app, "ev2"));
            assertFalse(fresh.isBlacklisted(app, "ev3"));
            // The audience's filters were rewritten to the names events carry, then stored.
            try (Cursor c = um.database.getWritableDatabase().rawQuery("select event_name, data from event_filters where app_id=?", new String[]{app})) {
                assertTrue(c.moveToFirst());
                assertEquals("_err", c.getString(0));
                EventCriterionBuilder b = new EventCriterionBuilder();
                byte[] data = c.getBlob(1);
                try {
                    b.mergeFrom(data, data.length, null);
                } catch (analytics.proto.ParseException e) {
                    throw new AssertionError(e);
                }
                EventCriterion stored = (EventCriterion) b.build();
                // The "origin" parameter is rewritten to "_o", while "other" keeps its name.
                assertEquals("_o", stored.getParam(0).getParamName());
                assertEquals("other", stored.getParam(1).getParamName());
            }
            // The "user_id" property criterion is stored under "_id".
            assertEquals(1L, um.database.queryForLong("select count(1) from property_filters where property_name=?", new String[]{"_id"}));
        });
    }

    @Test
    public void unparseableConfigGivesTheDefault() {
        RemoteConfigStore store = (RemoteConfigStore) um.configStore;
        // The bytes declare a five-byte field but supply only one byte, so parsing fails and the
        // default instance is returned.
        assertEquals(RemoteConfig.getDefaultInstance(), store.parseConfig("app", new byte[]{0x0a, 0x05, 1}));
    }

    @Test
    public void eventProtoBuiltAndReadBack() throws Exception {
        UploadSerializer s = um.serializer;
        Bundle item = new Bundle();
        item.putLong("k", 3L);
        item.putBoolean("skipped", true);
        Bundle params = new Bundle();
        params.putString("s", "v");
        params.putLong("n", 5L);
        params.putDouble("d", 1.5);
        params.putParcelableArray("arr", new Bundle[]{item, new Bundle()});
        // In the array, the boolean in `item` is dropped and the empty bundle yields nothing, so
        // one bundle with one key comes back.
        proto.Event event = s.toEventProto(new TimedParams(new EventParams(params), 100L));
        assertEquals(100L, event.getTimestamp());
        assertEquals("v", UploadSerializer.getParamValue(event, "s"));
        assertEquals(5L, UploadSerializer.getParamValue(event, "n"));
        assertEquals(1.5, UploadSerializer.getParamValue(event, "d"));
        Bundle[] back = (Bundle[]) UploadSerializer.getParamValue(event, "arr");
        assertEquals(1, back.length);
        assertEquals(3L, back[0].getLong("k"));
        assertFalse(back[0].containsKey("skipped"));
        assertNull(UploadSerializer.getParamValue(event, "none"));

        proto.Event parsed = (proto.Event) ((analytics.proto.EventBuilder) UploadSerializer.mergeFrom(proto.Event.newBuilder(), event.toByteArray())).build();
        assertEquals(5L, UploadSerializer.getParamValue(parsed, "n"));
        // Four params survive the byte round trip: s, n, d and arr.
        assertEquals(4, parsed.getParamsCount());
    }

    @Test
    public void userPropertyKeepsItsNameAndOneValue() {
        UserPropertyBuilder b = new UserPropertyBuilder();
        b.instance = of(UserProperty.class, 2, "p", 3, "x", 5, 2.0);
        // Setting an integer value clears the double and the string that were already set, so only
        // the name and the new value remain.
        um.serializer.setUserPropertyValue(b, 5L);
        UserProperty p = (UserProperty) b.build();
        assertEquals("p", p.getName());
        assertEquals(5L, p.getIntValue());
        assertFalse(p.hasDoubleValue());
        assertEquals("", p.getStringValue());
        assertFalse(UserProperty.getDefaultInstance().hasIntValue());
    }

    @Test
    public void bitsPackIntoWordsAndClear() {
        BitSet bits = new BitSet();
        bits.set(0);
        bits.set(70);
        // Bit 0 lands in word 0 as 1, and bit 70 lands in word 1 at position 6, giving 64.
        List words = UploadSerializer.toLongList(bits);
        assertEquals(asList(1L, 64L), words);
        assertTrue(UploadSerializer.isBitSet(words, 70));
        assertFalse(UploadSerializer.isBitSet(words, 128));
        // `clearBits` returns a new list: bit 70 is cleared, -1 and 200 are ignored, and the
        // now-zero trailing word is dropped. The input list keeps its contents.
        assertEquals(asList(1L), um.serializer.clearBits(words, asList(70, -1, 200)));
        assertEquals(asList(1L, 64L), words);
    }

    @Test
    public void gzipAndMd5() throws Exception {
        byte[] zipped = um.serializer.gzip("hello".getBytes());
        assertArrayEquals("hello".getBytes(), new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes());
        // The hash is the first eight bytes of the MD5 digest of "hello", read as a big-endian
        // long.
        assertEquals(0x5d41402abc4b2a76L, um.serializer.md5Hash("hello".getBytes()));
    }

    @Test
    public void bundleAndMapConvert() {
        Bundle nested = new Bundle();
        nested.putLong("a", 1L);
        Bundle b = new Bundle();
        b.putString("s", "v");
        b.putParcelableArray("list", new Bundle[]{nested});
        java.util.Map m = um.serializer.toMap(b, true);
        Bundle back = um.serializer.toBundle(m, true);
        assertEquals("v", back.getString("s"));
        assertEquals(1L, ((Bundle) back.getParcelableArray("list")[0]).getLong("a"));
        // With `false`, nested bundle arrays are left out of the map.
        assertFalse(um.serializer.toMap(b, false).containsKey("list"));
    }

    @Test
    public void audienceStateMergesThenBuildsItsMembership() {
        AudienceState state = new AudienceState(new AudienceHost(um), "app");
        onWorker(() -> {
            // Both updates touch filter 70, so bit 70 is set in both the results and the status
            // lists. That gives the words [0, 64].
            state.merge(new AudienceUpdate(70, true, null, 5000L, 7000L, false, false));
            state.merge(new AudienceUpdate(70, null, true, 4000L, 7000L, false, false));
        });
        AudienceMembership m = state.toProto(3);
        assertEquals(3, m.getAudienceId());
        assertTrue(m.getNewAudience());
        assertFalse(m.hasPreviousData());
        assertEquals(asList(0L, 64L), m.getCurrentData().getResultsList());
        assertEquals(asList(0L, 64L), m.getCurrentData().getStatusList());
        DynamicFilterTimestamp t = (DynamicFilterTimestamp) m.getCurrentData().getDynamicFilterTimestampsList().get(0);
        assertEquals(70, t.getIndex());
        // The timestamps come out divided by 1000: 5000 becomes 5, and the sequence timestamp 7000
        // becomes 7.
        assertEquals(5L, t.getTimestampMillis());
        SequenceFilterTimestamp seq = (SequenceFilterTimestamp) m.getCurrentData().getSequenceFilterTimestampsList().get(0);
        assertEquals(asList(7L), seq.getTimestampMillisList());
    }
    @Test
    public void filtersAndBatchesRenderAsDebugText() {
        // Each nesting level indents by two spaces in the output. The expected text shows filter
        // type 5 set to true printed as "Dynamic", match type 6 as EXACT, and comparison type 2 as
        // LESS_THAN.
        PropertyCriterion filter = of(PropertyCriterion.class, 1, 4, 2, "p", 5, true, 3, of(EventFilter.class, 1, true,
                3, of(StringFilter.class, 1, 6, 2, "x", 4, asList("a")), 4, of(NumberFilter.class, 1, 2, 3, "5")));
        assertEquals("\nproperty_filter {\n  filter_id: 4\n  property_name: p\n  filter_type: Dynamic \n  filter {\n    complement: true\n"
                + "    string_filter {\n      match_type: EXACT\n      expression: x\n      expression_list {\n        a\n}\n    }\n"
                + "    number_filter {\n      comparison_type: LESS_THAN\n      comparison_value: 5\n    }\n  }\n}\n", um.serializer.propertyFilterToString(filter));
        UploadBatch batch = of(UploadBatch.class, 1, asList(of(Payload.class, 1, 1, 2, "android", 9, "app",
                36, asList(of(proto.Event.class, 1, "_err", 2, 5L, 5, asList(of(EventParam.class, 1, "n", 3, 3L)))))));
        // Only the start of the batch and one event block are checked, not the whole text.
        String text = um.serializer.batchToString(batch);
        assertTrue(text.startsWith("\nbatch {\n  bundle {\n    protocol_version: 1\n    platform: android\n"));
        assertTrue(text.contains("\n    event {\n      name: _err\n      timestamp_millis: 5\n      param {\n        name: n\n        int_value: 3\n      }\n    }\n"));
    }
}
