// Stand-in for Google Mobile Ads (play-services-ads) internals: the ad size parcel.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public class zzq implements Parcelable {
    public static final Parcelable.Creator<zzq> CREATOR = new Parcelable.Creator<zzq>() {
        @Override
        public zzq createFromParcel(Parcel parcel) {
            return new zzq(parcel.readString());
        }

        @Override
        public zzq[] newArray(int size) {
            return new zzq[size];
        }
    };
    public final String size;

    public zzq(String size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(size);
    }
}
