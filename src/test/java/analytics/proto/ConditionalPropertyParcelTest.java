/*
 * Round-trips a ConditionalPropertyParcel through an Android Parcel under Robolectric, then checks
 * that reading refuses data that lacks the expected object header.
 */
package analytics.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Parcel;

import app.parcel.ParcelUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConditionalPropertyParcelTest {

    private static Parcel written(ConditionalPropertyParcel property) {
        Parcel parcel = Parcel.obtain();
        property.writeToParcel(parcel, 0);
        // Rewinds to the start so the creator reads from the first written byte instead of from
        // the end.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void roundTripGivesEqualFieldsAndKeepsNullStringsNull() {
        Bundle params = new Bundle();
        params.putLong("value", 42L);
        // origin is null to check that a null string comes back as null rather than empty.
        ConditionalPropertyParcel property = new ConditionalPropertyParcel(10L, 20L, true, "app", null, "level", params, "purchase");

        ConditionalPropertyParcel read = ConditionalPropertyParcel.CREATOR.createFromParcel(written(property));

        assertEquals(10L, read.creationTime);
        assertEquals(20L, read.lifetime);
        assertEquals(true, read.active);
        assertEquals("app", read.appId);
        assertNull(read.origin);
        assertEquals("level", read.name);
        assertEquals(42L, read.params.getLong("value"));
        assertEquals("purchase", read.triggerEventName);
    }

    @Test
    public void parcelWithoutObjectHeaderIsRefused() {
        Parcel parcel = Parcel.obtain();
        // Writes an int and a long with no object header in front, so createFromParcel must throw
        // ParcelFormatException rather than read them as fields.
        parcel.writeInt((8 << 16) | 1);
        parcel.writeLong(5L);
        parcel.setDataPosition(0);

        assertThrows(ParcelUtils.ParcelFormatException.class, () -> ConditionalPropertyParcel.CREATOR.createFromParcel(parcel));
    }
}
