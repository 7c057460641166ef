// Stand-in for Google Mobile Ads (play-services-ads) internals: the ad request parcel.
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public class zzl implements Parcelable {
    public static final Parcelable.Creator<zzl> CREATOR = new Parcelable.Creator<zzl>() {
        @Override
        public zzl createFromParcel(Parcel parcel) {
            return new zzl(parcel.readString());
        }

        @Override
        public zzl[] newArray(int size) {
            return new zzl[size];
        }
    };
    public final String contentUrl;

    public zzl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(contentUrl);
    }
}
