/*
 * Rebuilds an AdLoadRequest from a parcel. The data holds tagged fields that are read until the
 * end position given by the parcel's header. Fields 1 to 4 fill the ad unit id, request id, ad
 * size and ad request; any other field is skipped; a field that never appears stays null.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;

import app.parcel.ParcelUtils;

public final class RequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateHeader(parcel);
        String adUnitId = null;
        String requestId = null;
        zzq adSize = null;
        zzl adRequest = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits, kept by the char cast; a header of
            // 0x00080003 names field 3.
            char field = (char) header;
            if (field == 1) {
                adUnitId = ParcelUtils.readString(parcel, header);
            } else if (field == 2) {
                requestId = ParcelUtils.readString(parcel, header);
            } else if (field == 3) {
                adSize = ParcelUtils.readParcelable(parcel, header, zzq.CREATOR);
            } else if (field != 4) {
                // Skipping unknown ids lets a parcel carrying extra fields still be read.
                ParcelUtils.skipField(parcel, header);
            } else {
                adRequest = ParcelUtils.readParcelable(parcel, header, zzl.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the end position.
        ParcelUtils.ensureAtEnd(parcel, end);
        return new AdLoadRequest(adUnitId, requestId, adSize, adRequest);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdLoadRequest[size];
    }
}
