/*
 * A parcelable response carrying a version code and a signals text. CREATOR reads tagged fields
 * until the header's end position. writeToParcel writes them back in the same tagged form, so a
 * response survives a round trip through a parcel.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelUtils;
import safeparcel.SafeParcelWriter;

/**
 * The GASS service's answer, in tagged form: 1 version, 2 the signals. An empty response (no
 * signals) stands for a failed call.
 */
public final class GassResponse implements Parcelable {
    public static final Parcelable.Creator<GassResponse> CREATOR = new Parcelable.Creator<GassResponse>() {
        @Override
        public GassResponse createFromParcel(Parcel parcel) {
            // These defaults stay when a field is absent: version 0 and null signals.
            int versionCode = 0;
            String signals = null;
            // end is the position where this object's fields stop; the loop reads fields until it
            // reaches it.
            int end = ParcelUtils.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The char cast keeps the low 16 bits of the header, which are compared against
                // the field numbers. A header with low half 1 reads the version, and one with low
                // half 2 reads the signals.
                if ((char) header == 1) {
                    versionCode = ParcelUtils.readInt(parcel, header);
                } else if ((char) header == 2) {
                    signals = ParcelUtils.readString(parcel, header);
                } else {
                    // Fields with other numbers are skipped, so a parcel carrying extra fields
                    // still reads.
                    ParcelUtils.skipField(parcel, header);
                }
            }
            ParcelUtils.checkEnd(parcel, end);
            return new GassResponse(versionCode, signals);
        }

        @Override
        public GassResponse[] newArray(int size) {
            return new GassResponse[size];
        }
    };
    public final int versionCode;
    public final String signals;

    /**
     * Builds version 1 with null signals, the empty response.
     */
    public GassResponse() {
        this(1, null);
    }

    public GassResponse(int versionCode, String signals) {
        this.versionCode = versionCode;
        this.signals = signals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeString(parcel, 2, signals);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
