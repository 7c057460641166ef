package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.ParcelUtils;

/**
 * Rebuilds an AppIdentity from a parcel laid out as a header followed by tagged fields; fields may
 * appear in any order and unknown tags are skipped.
 */
public final class SessionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object's data, so the loop below stops
        // there even if more data follows in the parcel.
        int dataPosition = ParcelUtils.readHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        // Unlike the other strings, these two default to empty rather than null when their tag is
        // absent.
        String str9 = "";
        String str10 = "";
        String str11 = null;
        Boolean bool = null;
        ArrayList<String> list = null;
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        long j4 = 0;
        long j5 = 0;
        boolean z = false;
        // Fields 9 and 16 default to true when missing from the parcel.
        boolean z2 = true;
        boolean z3 = true;
        boolean z4 = false;
        // Field 11 defaults to Integer.MIN_VALUE widened to long when absent.
        long j8 = -2147483648L;
        int i = 0;
        while (parcel.dataPosition() < dataPosition) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header carry the tag, so the cast keeps only the tag
            // and drops the rest of the header.
            switch ((char) readInt) {
                case 2:
                    str = ParcelUtils.readString(parcel, readInt);
                    break;
                case 3:
                    str2 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 4:
                    str3 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 5:
                    str4 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 6:
                    j = ParcelUtils.readLong(parcel, readInt);
                    break;
                case 7:
                    j2 = ParcelUtils.readLong(parcel, readInt);
                    break;
                case 8:
                    str5 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 9:
                    z2 = ParcelUtils.readBoolean(parcel, readInt);
                    break;
                case 10:
                    z4 = ParcelUtils.readBoolean(parcel, readInt);
                    break;
                case 11:
                    j8 = ParcelUtils.readLong(parcel, readInt);
                    break;
                case 12:
                    str6 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 13:
                    j3 = ParcelUtils.readLong(parcel, readInt);
                    break;
                case 14:
                    j4 = ParcelUtils.readLong(parcel, readInt);
                    break;
                case 15:
                    i = ParcelUtils.readInt(parcel, readInt);
                    break;
                case 16:
                    z3 = ParcelUtils.readBoolean(parcel, readInt);
                    break;
                case 18:
                    z = ParcelUtils.readBoolean(parcel, readInt);
                    break;
                case 19:
                    str7 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 21:
                    // A zero size means the optional Boolean was written as absent, which keeps it
                    // null instead of false.
                    int readSizeHeader = ParcelUtils.readSizeHeader(parcel, readInt);
                    if (readSizeHeader != 0) {
                        // A present Boolean must occupy exactly one 4-byte int.
                        ParcelUtils.checkSize(parcel, readSizeHeader, 4);
                        bool = Boolean.valueOf(parcel.readInt() != 0);
                        break;
                    } else {
                        bool = null;
                        break;
                    }
                case 22:
                    j5 = ParcelUtils.readLong(parcel, readInt);
                    break;
                case 23:
                    list = ParcelUtils.readStringList(parcel, readInt);
                    break;
                case 24:
                    str8 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 25:
                    str9 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 26:
                    str10 = ParcelUtils.readString(parcel, readInt);
                    break;
                case 27:
                    str11 = ParcelUtils.readString(parcel, readInt);
                    break;
                default:
                    // Unknown tags are skipped by their encoded size, which lets newer writers add
                    // fields without breaking this reader.
                    ParcelUtils.skipField(parcel, readInt);
                    break;
            }
        }
        // Fails if reading overran or stopped short of the end position from the header.
        ParcelUtils.checkEnd(parcel, dataPosition);
        // Argument order follows the AppIdentity constructor, not tag order; keep the two in step
        // when adding fields.
        return new AppIdentity(str, str2, str3, str4, j, j2, str5, z2, z4, j8, str6, j3, j4, i, z3, z, str7, bool, j5, list, str8, str9, str10, str11);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AppIdentity[size];
    }
}
