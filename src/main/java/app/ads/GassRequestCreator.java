package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelUtils;

public final class GassRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int clientVersion = 0;
        int flags = 0;

        String packageName = null;
        String accountName = null;

        int end = ParcelUtils.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    versionCode = ParcelUtils.readInt(parcel, header);
                    break;
                case '\u0002':
                    clientVersion = ParcelUtils.readInt(parcel, header);
                    break;
                case '\u0003':
                    packageName = ParcelUtils.readString(parcel, header);
                    break;
                case '\u0004':
                    accountName = ParcelUtils.readString(parcel, header);
                    break;
                case '\u0005':
                    flags = ParcelUtils.readInt(parcel, header);
                    break;
                default:
                    ParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtils.checkEnd(parcel, end);
        return new GassRequest(versionCode, clientVersion, flags, packageName, accountName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GassRequest[size];
    }

}
