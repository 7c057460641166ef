/*
 * Rebuilds EventParams from a parcel. The outer header gives the position where the object ends.
 * Each field header up to that position is then read, keeping field 2 as the bundle and skipping
 * the rest, and the end position is checked.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelUtils;

/** Reads event params from their tagged parcel form: the bundle is field 2. */
public final class EventParamsCreator implements Parcelable.Creator<EventParams> {
    @Override
    public EventParams createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. When no field 2
            // is present, the params get a null bundle.
            if ((char) header == 2) {
                bundle = ParcelUtils.readBundle(parcel, header);
            } else {
                ParcelUtils.skipField(parcel, header);
            }
        }
        ParcelUtils.checkEnd(parcel, end);
        return new EventParams(bundle);
    }

    @Override
    public EventParams[] newArray(int size) {
        return new EventParams[size];
    }
}
