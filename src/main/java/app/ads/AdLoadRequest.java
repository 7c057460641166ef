/*
 * Parcelable ad load request that writes its four fields in SafeParcel form; reading back is left
 * to the RequestCreator held in CREATOR.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;

import safeparcel.SafeParcelWriter;

/**
 * An ad load request, in tagged form: 1 ad unit id, 2 request id, 3 ad size, 4 ad request.
 */
public final class AdLoadRequest implements Parcelable {
    public static final Parcelable.Creator<AdLoadRequest> CREATOR = new RequestCreator();
    public final String adUnitId;
    public final String requestId;
    public final zzq adSize;
    public final zzl adRequest;

    public AdLoadRequest(String adUnitId, String requestId, zzq adSize, zzl adRequest) {
        this.adUnitId = adUnitId;
        this.requestId = requestId;
        this.adSize = adSize;
        this.adRequest = adRequest;
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the start position that finishObjectHeader needs to close the
        // object, so every field write must come between the two.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, adUnitId);
        SafeParcelWriter.writeString(parcel, 2, requestId);
        // Nested parcelables are written with the caller's flags passed straight through.
        SafeParcelWriter.writeParcelable(parcel, 3, adSize, flags);
        SafeParcelWriter.writeParcelable(parcel, 4, adRequest, flags);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
