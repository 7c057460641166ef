/*
 * Carries one conditional user property across a Parcel in the SafeParcel layout. Each value is
 * written under its own numeric field id, from 1 to 8, inside one header-wrapped block. The static
 * CREATOR rebuilds instances on the receiving side.
 */
package analytics.proto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalPropertyParcel extends parcelable.AbstractSafeParcelable {
    /**
     * Android looks up a public static field with exactly this name on every Parcelable class and
     * uses it to create instances from a Parcel.
     */
    public static final Parcelable.Creator<ConditionalPropertyParcel> CREATOR = new ParcelCreator();

    public final long creationTime;
    public final long lifetime;
    public final boolean active;
    public final String appId;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final String triggerEventName;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader reserves a header at the current position and returns that position.
        // finishObjectHeader then writes the block's total length into it, so every field write
        // must come between the two calls.
        int beginObjectHeader = safeparcel.SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // The ids identify each value on the wire, not its position, so changing an id breaks
        // parcels that readers already expect. Reusing an id breaks them too.
        safeparcel.SafeParcelWriter.writeLong(parcel, 1, this.creationTime);
        safeparcel.SafeParcelWriter.writeLong(parcel, 2, this.lifetime);
        safeparcel.SafeParcelWriter.writeBoolean(parcel, 3, this.active);
        safeparcel.SafeParcelWriter.writeString(parcel, 4, this.appId);
        safeparcel.SafeParcelWriter.writeString(parcel, 5, this.origin);
        safeparcel.SafeParcelWriter.writeString(parcel, 6, this.name);
        safeparcel.SafeParcelWriter.writeBundle(parcel, 7, this.params);
        safeparcel.SafeParcelWriter.writeString(parcel, 8, this.triggerEventName);
        safeparcel.SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * @param creationTime     The {@link #creationTime}.
     * @param lifetime         the {@link #lifetime}.
     * @param active           The {@link #active}.
     * @param appId            The {@link #appId}.
     * @param origin           The {@link #origin}.
     * @param name             The {@link #name}.
     * @param params           The {@link #params}.
     * @param triggerEventName The {@link #triggerEventName}.
     */
    public ConditionalPropertyParcel(long creationTime, long lifetime, boolean active, String appId, String origin, String name, Bundle params, String triggerEventName) {
        // The constructor only stores the given values, so null strings or a null Bundle are kept
        // as they are.
        this.creationTime = creationTime;
        this.lifetime = lifetime;
        this.active = active;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.triggerEventName = triggerEventName;
    }
}
