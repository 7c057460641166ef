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
        String str = null;
        String str2 = null;
        zzq zzqParcel = null;
        zzl zzlParcel = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                str = ParcelUtils.readString(parcel, header);
            } else if (c == 2) {
                str2 = ParcelUtils.readString(parcel, header);
            } else if (c == 3) {
                zzqParcel = ParcelUtils.readParcelable(parcel, header, zzq.CREATOR);
            } else if (c != 4) {
                ParcelUtils.skipField(parcel, header);
            } else {
                zzlParcel = ParcelUtils.readParcelable(parcel, header, zzl.CREATOR);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new AdLoadRequest(str, str2, zzqParcel, zzlParcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdLoadRequest[i];
    }
}
