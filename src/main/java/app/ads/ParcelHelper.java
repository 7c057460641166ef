package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads an optional parcelable as a binder argument: 1 and the object, or 0 for null.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            // The leading flag lets read tell null apart, so both sides must keep this layout.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Object read(Parcel parcel, Parcelable.Creator creator) {
        // The flag is read first, and creator is called only when the flag is nonzero.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
