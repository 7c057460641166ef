/*
 * Decodes a conditional property from a parcel: it reads the header to learn where the object
 * ends, loops over tagged fields up to that position, keeps each known field in a local, then
 * checks the end and builds the object from the locals. Fields that never appear keep 0, false or
 * null.
 */
package analytics.proto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelUtils;

/**
 * Reads a {@link ConditionalPropertyParcel} back from its tagged form (ids 1 to 8); unknown ids
 * are skipped.
 */
public final class ParcelCreator implements Parcelable.Creator<ConditionalPropertyParcel> {
    @Override
    public ConditionalPropertyParcel createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        long creationTime = 0;
        long lifetime = 0;
        boolean active = false;
        String appId = null;
        String origin = null;
        String name = null;
        Bundle params = null;
        String triggerEventName = null;
        // The loop stops at the end position from readHeader; a later field with an id already
        // seen overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id, while the
            // full header still goes to each reader.
            switch ((char) header) {
                case 1:
                    creationTime = ParcelUtils.readLong(parcel, header);
                    break;
                case 2:
                    lifetime = ParcelUtils.readLong(parcel, header);
                    break;
                case 3:
                    active = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 4:
                    appId = ParcelUtils.readString(parcel, header);
                    break;
                case 5:
                    origin = ParcelUtils.readString(parcel, header);
                    break;
                case 6:
                    name = ParcelUtils.readString(parcel, header);
                    break;
                case 7:
                    params = ParcelUtils.readBundle(parcel, header);
                    break;
                case 8:
                    triggerEventName = ParcelUtils.readString(parcel, header);
                    break;
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        // Checks the final read position against the end from the header before the object is
        // built.
        ParcelUtils.checkEnd(parcel, end);
        return new ConditionalPropertyParcel(creationTime, lifetime, active, appId, origin, name, params, triggerEventName);
    }

    @Override
    public ConditionalPropertyParcel[] newArray(int size) {
        return new ConditionalPropertyParcel[size];
    }
}
