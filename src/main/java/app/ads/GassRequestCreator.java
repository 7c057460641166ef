package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelUtils;

public final class GassRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int int1 = 0;
        int int2 = 0;
        int int3 = 0;

        String string1 = null;
        String string2 = null;

        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    int1 = ParcelUtils.readInt(parcel, readInt);
                    break;
                case '\u0002':
                    int2 = ParcelUtils.readInt(parcel, readInt);
                    break;
                case '\u0003':
                    string1 = ParcelUtils.readString(parcel, readInt);
                    break;
                case '\u0004':
                    string2 = ParcelUtils.readString(parcel, readInt);
                    break;
                case '\u0005':
                    int3 = ParcelUtils.readInt(parcel, readInt);
                    break;
                default:
                    ParcelUtils.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelUtils.checkEnd(parcel, end);
        return new GassRequest(int1, int2, int3, string1, string2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GassRequest[i];
    }

}
