/*
 * Robolectric tests for the analytics value types: parcel round trips for event params and app
 * identity, defensive copies when converting events, and the derived copies and validation of the
 * time window config.
 */
package app.analytics;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class EventModelTest {
    /**
     * Rewinds the parcel after writing so that the creator reads from the first byte.
     */
    private static Parcel written(android.os.Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void eventParamsParcelRoundTripAndIterate() {
        Bundle b = new Bundle();
        b.putString("k", "v");
        EventParams back = EventParams.CREATOR.createFromParcel(written(new EventParams(b)));
        assertEquals("v", back.getStringValue("k"));
        assertEquals("k", back.iterator().next());
    }

    @Test
    public void eventInfoConvertsWithCopies() {
        Bundle b = new Bundle();
        b.putLong("value", 4L);
        Event event = new EventInfo("n", "app", b, 9L).toRawEvent();
        // Changing the bundle after conversion does not affect the event, because the params were
        // copied.
        b.putLong("value", 5L);
        assertEquals(Long.valueOf(4L), event.params.getLongValue());
        EventInfo info = EventInfo.fromRawEvent(event);
        assertEquals("origin=app,name=n,params=" + info.params, info.toString());
        assertEquals(9L, info.timestamp);
    }

    @Test
    public void timeWindowConfigDerivesNewWindows() {
        TimeWindowConfig c = new TimeWindowConfig("n", "o", 1, 2, 3, 4, 5, null, null, null, null);
        // `withRange` sets the maximum age and the start id. `withCounters` with `false` leaves
        // `enabled` null, while with `true` below it becomes TRUE.
        TimeWindowConfig r = c.withRange(6, 7).withInterval(-1).withCounters(8L, 9L, false);
        assertEquals(6L, r.maxAgeMillis);
        assertEquals(Long.valueOf(7L), r.startId);
        assertEquals(-1L, r.intervalMillis);
        assertNull(r.enabled);
        assertEquals(Boolean.TRUE, c.withCounters(null, null, true).enabled);
    }

    @Test(expected = IllegalArgumentException.class)
    public void timeWindowConfigRefusesANegativeWindow() {
        // A negative value in the second numeric position is rejected with
        // IllegalArgumentException.
        new TimeWindowConfig("n", "o", 1, -2, 3, 4, 5, null, null, null, null);
    }

    @Test
    public void appIdentityParcelRoundTrip() {
        AppIdentity id = new AppIdentity("app", "inst", "1.0", "store", 6L, 7L, null, false, true, 11L, "fid",
                13L, 14L, 15, false, true, "admob", null, 22L, asList("a", "b"), "ds", "c", "s", "tok");
        AppIdentity back = AppIdentity.CREATOR.createFromParcel(written(id));
        assertEquals("app", back.appId);
        assertEquals("inst", back.appInstanceId);
        // Null and false values survive the round trip rather than being replaced by defaults.
        assertNull(back.healthMonitor);
        assertFalse(back.measurementEnabled);
        assertEquals(11L, back.appVersionCode);
        assertEquals(15, back.appVersionMajor);
        assertNull(back.deferredCollection);
        assertEquals(asList("a", "b"), back.safelistedEvents);
        assertEquals("tok", back.sessionStitchingToken);
        Parcel empty = Parcel.obtain();
        // The parcel holds only an object header with no fields, so every field reads its default:
        // MIN_VALUE for the version code, an empty consent string, and measurement enabled.
        int start = safeparcel.SafeParcelWriter.beginObjectHeader(empty, 20293);
        safeparcel.SafeParcelWriter.finishObjectHeader(empty, start);
        empty.setDataPosition(0);
        AppIdentity defaults = AppIdentity.CREATOR.createFromParcel(empty);
        assertEquals(Integer.MIN_VALUE, defaults.appVersionCode);
        assertEquals("", defaults.consentSignals);
        assertTrue(defaults.measurementEnabled);
    }
}
