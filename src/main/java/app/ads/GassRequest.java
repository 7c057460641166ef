/*
 * A parcelable request that writes its five values as numbered fields inside an object header.
 * CREATOR is a GassRequestCreator, which rebuilds a request from such a parcel.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelWriter;

/**
 * The request to the GASS service, in tagged form: 1 version, 2 client version, 3 package name,
 * 4 account name, 5 flags.
 */
public final class GassRequest implements Parcelable {
    public static final Parcelable.Creator<GassRequest> CREATOR = new GassRequestCreator();
    public final int versionCode;
    public final int clientVersion;
    public final int flags;
    public final String packageName;
    public final String accountName;

    /**
     * The constructor for a new request: version code 1 and flags 0.
     */
    public GassRequest(int clientVersion, String packageName, String accountName) {
        this(1, clientVersion, 0, packageName, accountName);
    }

    public GassRequest(int versionCode, int clientVersion, int flags, String packageName, String accountName) {
        this.versionCode = versionCode;
        this.clientVersion = clientVersion;
        this.flags = flags;
        this.packageName = packageName;
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position answered here is passed to finishObjectHeader, which closes the header
        // around the fields written between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeInt(parcel, 2, clientVersion);
        SafeParcelWriter.writeString(parcel, 3, packageName);
        SafeParcelWriter.writeString(parcel, 4, accountName);
        // this.flags is needed because the parameter flags, the parcel write flags, shadows the
        // field.
        SafeParcelWriter.writeInt(parcel, 5, this.flags);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
